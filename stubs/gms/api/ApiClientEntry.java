// Stand-in for a gms GoogleApiManager client entry.
package gms.api;

import gms.common.ConnectionResult;

public class ApiClientEntry {
    public void notifyFailure(ConnectionResult result, Exception error) {}
}
