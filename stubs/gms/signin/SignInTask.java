// Stand-in for the gms sign-in response (result and resolve-account response).
package gms.signin;

import gms.common.ConnectionResult;
import gms.service.ResolveAccountRequest;

public class SignInTask {
    public ConnectionResult result;
    public ResolveAccountRequest request;
}
