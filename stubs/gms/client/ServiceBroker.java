// Stand-in for a gms client (BaseGmsClient) as GoogleApiManager connects it.
package gms.client;

import gms.service.AccountAccessor;
import java.util.Set;

public class ServiceBroker {
    public boolean isConnected() { return false; }
    public void connect(AccountAccessor accessor, Set scopes) {}
    public Set requiredScopes() { return null; }
    public void reportError(String message) {}
}
