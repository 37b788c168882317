// Stand-in for the Play Billing library's log sink (Google datatransport); it sends nothing here.
package billing;

public class BillingTransport {
    public Object transport;
    public boolean disabled;
    public BillingTransport(int kind) {}
    public void send(Object record) {}
}
