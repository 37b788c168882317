// Stand-in for the Play Billing library's fixed billing results.
package app.core;

public class ClientConstants {
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service");
}
