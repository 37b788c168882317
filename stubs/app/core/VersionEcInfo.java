// Stand-in for ZXing's private DataMatrix Version.ECBlocks (EC codewords per block and the blocks), used by qrcode.version.Version.
package app.core;

import block.EcBlock;

public class VersionEcInfo {
    public int ecCodeWordsPerBlock;
    public Object ecBlocks;
    public VersionEcInfo() {}
    public VersionEcInfo(int ecCodeWordsPerBlock, EcBlock block) { this.ecCodeWordsPerBlock = ecCodeWordsPerBlock; this.ecBlocks = new EcBlock[] {block}; }
}
