// Stand-in for Play Billing's AcknowledgePurchaseParams (kind 6) and ConsumeParams (kind 7), one
// class in the app.
package common;

public class TokenRequest {
    public String purchaseToken;

    public TokenRequest(int kind) {
    }
}
