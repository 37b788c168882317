/*
 * Defines a fixed table of 30 versions, built once in the static initializer and exposed through
 * VERSIONS. Each Version keeps its width, height, two further sizes and an error-correction block
 * layout, and its constructor derives totalCodewords from that layout. Versions 1 to 24 are
 * square, with sides running from 10 to 144; versions 25 to 30 have a width smaller than their
 * height. toString yields only the number.
 */
package qrcode.version;

import block.EcBlock;

import app.core.VersionEcInfo;

/**
 * All fields are final and set once in the constructor.
 */
public final class Version {

    /**
     * Equals the entry's position in VERSIONS plus one, and it is the only value toString returns.
     */
    public final int number;
    public final int width;
    public final int height;

    /**
     * Equals width minus 2 for versions 1 to 9 and 25 to 30. In the larger square groups it
     * restarts at 14 and rises by 2.
     */
    public final int alignmentCount;
    /**
     * Equals height minus 2 for versions 1 to 9, 25 and 27. Elsewhere it follows its own sequence,
     * such as 14 to 24 for versions 10 to 15.
     */
    public final int dataCodewordsPerBlock;
    /**
     * Supplies ecCodeWordsPerBlock and the EcBlock array that the constructor reads to compute
     * totalCodewords.
     */
    public final VersionEcInfo ecBlocks;
    /**
     * 码字总数
     */
    public final int totalCodewords;

    /**
     * Indexed from zero, so version n is VERSIONS[n - 1].
     */
    public static final Version[] VERSIONS;

    static {
        // Arguments go in order: number, width, height, alignmentCount, dataCodewordsPerBlock,
        // error-correction info. Versions 1 to 9 grow the side by 2 from 10. If EcBlock's first
        // two arguments are count and dataCodewords and the info's first is ecCodeWordsPerBlock,
        // version 1 totals 1 * (3 + 5) = 8 codewords.
        Version version1 = new Version
                (
                        1,
                        10,
                        10,
                        8,
                        8,
                        new VersionEcInfo(5, new EcBlock(1, 3, 6))
                );
        Version version2 = new Version
                (
                        2,
                        12,
                        12,
                        10,
                        10,
                        new VersionEcInfo(7, new EcBlock(1, 5, 6))
                );
        Version version3 = new Version
                (
                        3,
                        14,
                        14,
                        12,
                        12,
                        new VersionEcInfo(10, new EcBlock(1, 8, 6))
                );
        Version version4 = new Version
                (
                        4,
                        16,
                        16,
                        14,
                        14,
                        new VersionEcInfo(12, new EcBlock(1, 12, 6))
                );
        Version version5 = new Version
                (
                        5,
                        18,
                        18,
                        16,
                        16,
                        new VersionEcInfo(14, new EcBlock(1, 18, 6))
                );
        Version version6 = new Version
                (
                        6,
                        20,
                        20,
                        18,
                        18,
                        new VersionEcInfo(18, new EcBlock(1, 22, 6))
                );
        Version version7 = new Version
                (
                        7,
                        22,
                        22,
                        20,
                        20,
                        new VersionEcInfo(20, new EcBlock(1, 30, 6))
                );
        Version version8 = new Version
                (
                        8,
                        24,
                        24,
                        22,
                        22,
                        new VersionEcInfo(24, new EcBlock(1, 36, 6))
                );
        Version version9 = new Version
                (
                        9,
                        26,
                        26,
                        24,
                        24,
                        new VersionEcInfo(28, new EcBlock(1, 44, 6))
                );
        // From here through version 15 the side grows by 4 (32 to 52), and the next two values
        // restart at 14, rising by 2 to 24.
        Version version10 = new Version
                (
                        10,
                        32,
                        32,
                        14,
                        14,
                        new VersionEcInfo(36, new EcBlock(1, 62, 6))
                );
        Version version11 = new Version
                (
                        11,
                        36,
                        36,
                        16,
                        16,
                        new VersionEcInfo(42, new EcBlock(1, 86, 6))
                );
        Version version12 = new Version
                (
                        12,
                        40,
                        40,
                        18,
                        18,
                        new VersionEcInfo(48, new EcBlock(1, 114, 6))
                );
        Version version13 = new Version
                (
                        13,
                        44,
                        44,
                        20,
                        20,
                        new VersionEcInfo(56, new EcBlock(1, 144, 6))
                );
        Version version14 = new Version
                (
                        14,
                        48,
                        48,
                        22,
                        22,
                        new VersionEcInfo(68, new EcBlock(1, 174, 6))
                );
        // First entry whose EcBlock starts with 2 rather than 1; from here on the leading EcBlock
        // value grows as the side grows.
        Version version15 = new Version
                (
                        15,
                        52,
                        52,
                        24,
                        24,
                        new VersionEcInfo(42, new EcBlock(2, 102, 6))
                );
        // Versions 16 to 21 grow the side by 8 (64 to 104), again with the next two values running
        // from 14 to 24.
        Version version16 = new Version
                (
                        16,
                        64,
                        64,
                        14,
                        14,
                        new VersionEcInfo(56, new EcBlock(2, 140, 6))
                );
        Version version17 = new Version
                (
                        17,
                        72,
                        72,
                        16,
                        16,
                        new VersionEcInfo(36, new EcBlock(4, 92, 6))
                );
        Version version18 = new Version
                (
                        18,
                        80,
                        80,
                        18,
                        18,
                        new VersionEcInfo(48, new EcBlock(4, 114, 6))
                );
        Version version19 = new Version
                (
                        19,
                        88,
                        88,
                        20,
                        20,
                        new VersionEcInfo(56, new EcBlock(4, 144, 6))
                );
        Version version20 = new Version
                (
                        20,
                        96,
                        96,
                        22,
                        22,
                        new VersionEcInfo(68, new EcBlock(4, 174, 6))
                );
        Version version21 = new Version
                (
                        21,
                        104,
                        104,
                        24,
                        24,
                        new VersionEcInfo(56, new EcBlock(6, 136, 6))
                );
        // Versions 22 to 24 grow the side by 12 (120, 132, 144), with values 18, 20 and 22.
        Version version22 = new Version
                (
                        22,
                        120,
                        120,
                        18,
                        18,
                        new VersionEcInfo(68, new EcBlock(6, 175, 6))
                );
        Version version23 = new Version
                (
                        23,
                        132,
                        132,
                        20,
                        20,
                        new VersionEcInfo(62, new EcBlock(8, 163, 6))
                );
        // Version 24 lists two EcBlock groups, so its info is built empty and both fields are set
        // directly. This must happen before the Version constructor below, which reads those
        // fields to compute totalCodewords.
        VersionEcInfo ecInfo24 = new VersionEcInfo();
        ecInfo24.ecCodeWordsPerBlock = 62;
        ecInfo24.ecBlocks = new EcBlock[]{new EcBlock(8, 156, 6), new EcBlock(2, 155, 6)};
        // If EcBlock's first two arguments are count and dataCodewords, totalCodewords here is 8 *
        // (156 + 62) + 2 * (155 + 62) = 1744 + 434 = 2178.
        Version version24 = new Version
                (
                        24,
                        144,
                        144,
                        22,
                        22,
                        ecInfo24
                );
        // Versions 25 to 30 are rectangular, with width below height, for example 8 by 18.
        // alignmentCount is always width minus 2 in this group, while the fifth value is at most
        // height minus 2.
        Version version25 = new Version
                (
                        25,
                        8,
                        18,
                        6,
                        16,
                        new VersionEcInfo(7, new EcBlock(1, 5, 6))
                );
        Version version26 = new Version
                (
                        26,
                        8,
                        32,
                        6,
                        14,
                        new VersionEcInfo(11, new EcBlock(1, 10, 6))
                );
        Version version27 = new Version
                (
                        27,
                        12,
                        26,
                        10,
                        24,
                        new VersionEcInfo(14, new EcBlock(1, 16, 6))
                );
        Version version28 = new Version
                (
                        28,
                        12,
                        36,
                        10,
                        16,
                        new VersionEcInfo(18, new EcBlock(1, 22, 6))
                );
        Version version29 = new Version
                (
                        29,
                        16,
                        36,
                        14,
                        16,
                        new VersionEcInfo(24, new EcBlock(1, 32, 6))
                );
        Version version30 = new Version
                (
                        30,
                        16,
                        48,
                        14,
                        22,
                        new VersionEcInfo(28, new EcBlock(1, 49, 6))
                );
        // Listed in ascending order, so VERSIONS[i].number == i + 1 for every entry.
        VERSIONS = new Version[]{
                version1,
                version2,
                version3,
                version4,
                version5,
                version6,
                version7,
                version8,
                version9,
                version10,
                version11,
                version12,
                version13,
                version14,
                version15,
                version16,
                version17,
                version18,
                version19,
                version20,
                version21,
                version22,
                version23,
                version24,
                version25,
                version26,
                version27,
                version28,
                version29,
                version30
        };


    }

    /**
     * Stores the six arguments as given, then sums count * (dataCodewords + ecCodeWordsPerBlock)
     * over every EcBlock. An empty block array gives totalCodewords 0.
     */
    public Version
            (
                    int number,
                    int widthInPixels,
                    int heightInPixels,
                    int alignmentCount,
                    int dataCodewordsPerBlock,
                    VersionEcInfo ecBlocks
            ) {
        this.number = number;
        this.width = widthInPixels;
        this.height = heightInPixels;
        this.alignmentCount = alignmentCount;
        this.dataCodewordsPerBlock = dataCodewordsPerBlock;
        this.ecBlocks = ecBlocks;

        // Calculate codeword total
        int total = 0;
        int ecCodeWordsPerBlock = ecBlocks.ecCodeWordsPerBlock;
        // Throws ClassCastException if ecBlocks holds anything other than an EcBlock array, and
        // NullPointerException at blocks.length if it is null.
        EcBlock[] blocks = (EcBlock[]) ecBlocks.ecBlocks;
        for (int i = 0, length = blocks.length; i < length; i++) {
            EcBlock ecBlock = blocks[i];
            int ecBlockCount = ecBlock.count;
            // Every group uses the single ecCodeWordsPerBlock value, while count and dataCodewords
            // vary per group.
            total += ecBlockCount * (ecBlock.dataCodewords + ecCodeWordsPerBlock);
        }
        // Computed once here. VersionEcInfo's fields can still be assigned from outside, as is
        // done for version 24, and later changes to them do not update this total.
        this.totalCodewords = total;
    }


    @Override
    public final String toString() {
        // Returns only the number, for example "24", with no dimensions.
        return String.valueOf(this.number);
    }


}
