// Stand-in for ZXing's private DataMatrix Version.ECB (block count and data codewords per block), used by qrcode.version.Version.
package block;

public class EcBlock {
    public final int count;
    public final int dataCodewords;
    public EcBlock(int count, int dataCodewords, int unused) { this.count = count; this.dataCodewords = dataCodewords; }
}
