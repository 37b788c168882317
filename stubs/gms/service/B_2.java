// Stand-in for the gms flag service interface that gms.service.FlagServiceProxy implements.
package gms.service;

public interface B_2 extends android.os.IInterface {
}
