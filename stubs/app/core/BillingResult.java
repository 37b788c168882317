// Stand-in for Play Billing's BillingResult (R8 name in the app): response code and debug message.
package app.core;

public class BillingResult {
    public int responseCode;
    public int subCode;
    public String debugMessage;

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
