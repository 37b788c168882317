// Stand-in for the gms ConnectionResult-like result that gms.service.PendingRequest.dispatch receives.
package o0;

public class b_2 {
}
