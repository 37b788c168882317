// Stand-in for the gms Api.ApiOptions (NoOptions) that app.core.ServiceHelper (kind 18) passes.
package services;

public class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
}
