// Stand-in for the Play Billing library's proto-to-bytes transformer for Google datatransport (kind picks the role).
package transform;

public class ProtoTransformer {
    public ProtoTransformer(int kind) {}
}
