// Stand-in for the gms IAccountAccessor stub constants.
package gms.service;

public class AccountConstants {
    public static int code;
}
