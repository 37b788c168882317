/*
 * Finds and decodes a QR code in a binary bitmap and wraps the decoded data in a Result with its
 * corner points and metadata. With the PURE_BARCODE hint, it treats the image as nothing but the
 * code and reads one pixel per module between the outermost on-bits. Otherwise it scans rows for
 * five-run finder candidates with PatternScanner and keeps three of them. From those three it
 * works out the module size, the grid dimension and the version. It may also find an alignment
 * pattern, and then samples the grid through a perspective transform. Both paths hand their grid
 * to the shared MatrixDecoder in pool.
 */
package app.qr.decoder;

import app.ads.PatternScanner;

import com.google.zxing.BarcodeFormat;
import app.barcode.Decoder;
import app.barcode.DecodeHint;
import app.barcode.FormatFailedException;
import app.barcode.Point;
import app.barcode.ResultMetaKey;
import app.barcode.ScanNotFoundException;
import com.google.zxing.Result;

import app.bitstream.BitMatrix;
import app.bitstream.DecodeResult;
import app.bitstream.PerspectiveTransform;

import app.log.LogUtil;

import app.pattern.Candidate;
import app.pattern.PointComparator;

import app.qr.model.MirroredMeta;
import app.qr.model.Version;


import app.scan.ScanHelper;

import app.text.Strings;

import com.google.zxing.BinaryBitmap;

import qrcode.version.MatrixDecoder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public final class QrCodeReader implements Decoder {
    /**
     * Shared empty point array for pure-barcode results. The mirrored-point swap below checks for
     * at least three points, so this array is never indexed.
     */
    public static final Point[] NO_POINTS = new Point[0];

    /**
     * One decoder instance that every call to decode uses, in both the pure and the detecting
     * branch.
     */
    public final MatrixDecoder pool = new MatrixDecoder(2);

    @Override
    public Result decode(BinaryBitmap image, AbstractMap hints) throws ScanNotFoundException, FormatFailedException {
        DecodeResult result;
        Point[] points;

        MatrixDecoder decoder = pool;


        if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
            BitMatrix bits = BitMatrix.of(image);
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // With no on-bit at either corner there is no region to sample.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw FormatFailedException.INSTANCE;
            }
            // Measured along the diagonal from the top-left on-bit; see moduleSize below.
            float moduleSize = moduleSize(leftTopBlack, bits);

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];


            if (left >= right || top >= bottom) {
                throw FormatFailedException.INSTANCE;
            }
            // Example: top 10, bottom 110, left 10, right 100 gives a height of 100 and a width of
            // 90, so right becomes 110.
            if (bottom - top != right - left) {
                // Special case, where bottom-right module wasn't black so we found something else in the last row
                // Assume it's a square, so use height as the width
                right = left + (bottom - top);
                if (right >= bits.width) {
                    // Abort if that would not make sense -- off image
                    throw FormatFailedException.INSTANCE;
                }
            }

            // Example: left 10, right 219 and moduleSize 10 give round(210 / 10) = 21 modules.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw FormatFailedException.INSTANCE;
            }
            if (matrixHeight != matrixWidth) {
                // Only possibly decode square regions
                throw FormatFailedException.INSTANCE;
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = (int) (moduleSize / 2.0f);
            top += nudge;
            left += nudge;

            // But careful that this does not sample off the edge
            // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
            // This is positive by how much the inner x loop below would be too large
            int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    // Neither way fits; abort
                    throw FormatFailedException.INSTANCE;
                }
                left -= nudgedTooFarRight;
            }
            // See logic above
            int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    // Neither way fits; abort
                    throw FormatFailedException.INSTANCE;
                }
                top -= nudgedTooFarDown;
            }

            // Now just read off the bits
            BitMatrix bitsMatrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                // The offset is computed from y each time rather than accumulated, so truncating
                // fractional module sizes never builds up across rows. The same holds for x in the
                // inner loop.
                int iOffset = top + (int) (y * moduleSize);
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + (int) (x * moduleSize), iOffset)) {
                        bitsMatrix.set(x, y);
                    }
                }
            }
            points = NO_POINTS;
            result = decoder.decode(bitsMatrix, hints);
        } else {
            BitMatrix bits = BitMatrix.of(image);
            // The helper is used further down for the pairwise module-size estimates and the
            // alignment-pattern search.
            DetectorHelper helper = new DetectorHelper(bits, 13);
            if (hints != null && hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK) != null) {
                // A result point callback hint is rejected
                throw new ClassCastException();
            }

            PatternScanner finder = new PatternScanner(bits, 7);
            boolean tryHarder = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
            int maxI = bits.height;
            int maxJ = bits.width;
            // Row step between scanned rows. Example: a 1000-pixel-high image gives 3000 / 388 =
            // 7. Any result below 3, or the TRY_HARDER hint, gives 3.
            int iSkip = (3 * maxI) / (4 * 97);
            if (iSkip < 3 || tryHarder) iSkip = 3;


            // Lengths of the five alternating runs black, white, black, white, black. currentState
            // indexes the run being counted, so an odd state means a white run.
            int[] stateCount = new int[5];
            boolean done = false;
            // Scanning starts at row iSkip - 1 and ends early once finder.refine() returns true.
            for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
                PatternScanner.clearCounts(stateCount);
                int currentState = 0;
                for (int j = 0; j < maxJ; j++) {
                    if (bits.get(j, i)) {
                        // Black pixel
                        if ((currentState & 1) == 1) { // Counting white pixels
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else { // White pixel
                        if ((currentState & 1) == 0) { // Counting black pixels
                            // A white pixel while in state 4 means the fifth (black) run has just
                            // ended, so all five runs are complete and j is the first pixel past
                            // them.
                            if (currentState == 4) { // A winner?
                                if (PatternScanner.isFinderRatio(stateCount)) { // Yes
                                    boolean confirmed = finder.handlePattern(i, j, stateCount);
                                    if (confirmed) {
                                        if (finder.refined) {
                                            done = finder.refine();
                                        } else {
                                            // Once two candidates have each been seen at least
                                            // twice, rowSkip estimates how many rows can be
                                            // jumped. The finder is then marked refined, so later
                                            // confirmations call refine() instead.
                                            int rowSkip = 0;
                                            ArrayList<Candidate> possibleCenters = (ArrayList<Candidate>) finder.possibleCenters;
                                            if (possibleCenters.size() > 1) {
                                                Candidate first = null;
                                                for (Candidate center : possibleCenters) {
                                                    if (center.count >= 2) {
                                                        if (first == null) {
                                                            first = center;
                                                        } else {
                                                            // Two candidates seen at least twice: estimate how far to skip
                                                            finder.refined = true;
                                                            // The cast applies to the difference before the
                                                            // integer division. Example: first at (100,100) and
                                                            // center at (300,120) give (200 - 20) / 2 = 90.
                                                            rowSkip = (int) (Math.abs(first.x - center.x) - Math.abs(first.y - center.y)) / 2;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // Example: rowSkip 90 and a middle run of 21 move i
                                            // forward by 67 before the outer loop adds iSkip.
                                            // Setting j to the last column ends this row.
                                            if (rowSkip > stateCount[2]) {
                                                i += rowSkip - stateCount[2] - 2;
                                                j = maxJ - 1;    // because of ++ in for loop
                                            }
                                        }
                                        // Counts restart so the rest of the row is searched for a
                                        // new pattern, and from now on only every second row is
                                        // scanned.
                                        PatternScanner.clearCounts(stateCount);
                                        currentState = 0;
                                        // Examine every other line from now on
                                        iSkip = 2;
                                    } else { // Confirm failed, shift counts back by two
                                        // The last three runs (black, white, black) become the
                                        // first three, and the current white pixel starts run 3. A
                                        // pattern that overlaps the rejected one can then still be
                                        // matched.
                                        stateCount[0] = stateCount[2];
                                        stateCount[1] = stateCount[3];
                                        stateCount[2] = stateCount[4];
                                        stateCount[3] = 1;
                                        stateCount[4] = 0;
                                        currentState = 3;
                                        continue;
                                    }
                                } else { // No, shift counts back by two
                                    stateCount[0] = stateCount[2];
                                    stateCount[1] = stateCount[3];
                                    stateCount[2] = stateCount[4];
                                    stateCount[3] = 1;
                                    stateCount[4] = 0;
                                    currentState = 3;
                                }
                            } else { // Start counting white pixels
                                // The first white pixel after a black run moves to the next,
                                // white, state.
                                stateCount[++currentState]++;
                            }
                        } else { // Counting white pixels
                            stateCount[currentState]++;
                        }
                    }
                }
                // A pattern whose last black run touches the right edge never meets a terminating
                // white pixel. It is checked here with j = maxJ.
                if (PatternScanner.isFinderRatio(stateCount)) {
                    boolean confirmed = finder.handlePattern(i, maxJ, stateCount);
                    if (confirmed) {
                        iSkip = stateCount[0];
                        if (finder.refined) {
                            done = finder.refine();
                        }
                    }
                }
            }
            ArrayList<Candidate> patternInfo = (ArrayList<Candidate>) finder.possibleCenters;
            int max = patternInfo.size();
            // Three finder centers are needed to fix the grid's position and orientation.
            if (max < 3) {
                // Couldn't find enough finder patterns
                throw FormatFailedException.INSTANCE;
            }
            if (max > 3) {
                // More than three candidates: drop those whose module size is far from the average

                float totalModuleSize = 0.0f;
                float stdDev = 0.0f;

                for (Candidate center : patternInfo) {
                    float size = center.estimatedModuleSize;
                    totalModuleSize += size;
                    stdDev += size * size;
                }
                float average = totalModuleSize / (float) max;
                // Computed as sqrt(mean of squares - square of mean). Example: sizes 4, 4, 4, 8
                // give mean 5 and mean square 28, so stdDev = sqrt(3) ≈ 1.73. The limit is
                // max(1.0, 1.73), so the 8 (off by 3) is dropped and the 4s (off by 1) stay.
                stdDev = (float) Math.sqrt(stdDev / max - average * average);


                // The sort fixes the order in which outliers are checked. Removal stops as soon as
                // only three candidates remain.
                Collections.sort(patternInfo, new PointComparator(average, 1));

                float limit = Math.max(0.2f * average, stdDev);

                for (int i = 0; i < patternInfo.size() && patternInfo.size() > 3; i++) {
                    Candidate pattern = patternInfo.get(i);
                    if (Math.abs(pattern.estimatedModuleSize - average) > limit) {
                        patternInfo.remove(i);
                        // Stepping back re-examines the element that shifted into slot i after the
                        // removal.
                        i--;
                    }
                }
            }

            // Outlier filtering can still leave more than three candidates. In that case the
            // average is recomputed over the survivors, the list is re-sorted with comparator mode
            // 0, and everything past index 2 is cut off.
            if (patternInfo.size() > 3) {
                // Keep only the first three candidates after sorting

                float totalModuleSize = 0.0f;
                for (Candidate info : patternInfo) {
                    totalModuleSize += info.estimatedModuleSize;
                }

                float average = totalModuleSize / (float) patternInfo.size();
                Collections.sort(patternInfo, new PointComparator(average, 0));
                patternInfo.subList(3, patternInfo.size()).clear();
            }

            // 朝向
            Candidate[] patternInfoRet = new Candidate[]{
                    patternInfo.get(0), patternInfo.get(1), patternInfo.get(2)};
            // The code below reads the reordered entries 0, 1 and 2 as bottom-left, top-left and
            // top-right.
            Point.orderBest(patternInfoRet);

            // 3个模块大小，取平均值
            Candidate bottomLeft = patternInfoRet[0];
            Candidate topLeft = patternInfoRet[1];
            Candidate topRight = patternInfoRet[2];

            float tltrCentersDimension = helper.computeModuleSize(topLeft, topRight);
            float tlblCentersDimension = helper.computeModuleSize(topLeft, bottomLeft);

            // The averaged estimate is in pixels per module and scales every distance below.
            float moduleSize = (tltrCentersDimension + tlblCentersDimension) / 2.0f;


            // Less than one pixel per module cannot be sampled.
            if (moduleSize < 1.0f) {
                throw FormatFailedException.INSTANCE;
            }
            // The center-to-center distance in modules, averaged over the two sides. Example: 140
            // px and 142 px at moduleSize 10 round to 14 and 14, giving 14.
            int breaks = (ScanHelper.roundToInt((Point.distance(topLeft, topRight) / (float) moduleSize))
                    + ScanHelper.roundToInt((Point.distance(topLeft, bottomLeft) / (float) moduleSize))) / 2;


            int qualityLow;
            // Snaps the estimate to a dimension of the form 4k + 1. Breaks of 13, 14 and 15 all
            // give 21, while 16 gives (16 + 7) & 3 = 3 and is rejected. The default case cannot be
            // reached, since the mask yields 0 to 3.
            switch ((breaks + 7) & 0x03) {
                default:
                case 0:
                    qualityLow = breaks + 8;
                    break;
                case 2:
                    qualityLow = breaks + 6;
                    break;
                case 3:
                    throw FormatFailedException.INSTANCE;
                case 1:
                    qualityLow = breaks + 7;
                    break;
            }
            int[] versionTable = Version.VERSION_TABLE;
            if (qualityLow % 4 != 1) {
                throw ScanNotFoundException.create();
            }
            Version verder;
            try {
                // Dimension 21 gives version 1 and 25 gives version 2. An out-of-range number
                // throws IllegalArgumentException, which is reported as ScanNotFoundException.
                verder = Version.getVersionForNumber((qualityLow - 17) / 4);
            } catch (IllegalArgumentException ignored) {
                throw ScanNotFoundException.create();
            }
            // Equals the dimension minus 7: for version 2, 25 - 7 = 18. This is the spacing
            // between finder centers in modules.
            int centerDistanceModules = verder.versionNumber * 4 + 10;
            int alignmentPatternsLength = verder.alignmentCenters.length;

            // The fourth corner completes the parallelogram: topRight + bottomLeft - topLeft.
            float bottomRightX = topRight.x - topLeft.x + bottomLeft.x;
            float bottomRightY = topRight.y - topLeft.y + bottomLeft.y;

            PerspectiveTransform transform = null;
            Point alignmentPattern = null;


            if (0 < alignmentPatternsLength) {
                // Example: version 2 gives 1 - 3 / 18 ≈ 0.833.
                float correction = 1.0f - 3.0f / centerDistanceModules;
                int estAlignmentX = (int) Strings.clamp(bottomRightX, topLeft.x, correction, topLeft.x);
                int estAlignmentY = (int) Strings.clamp(bottomRightY, topLeft.y, correction, topLeft.y);

                // The second argument takes the values 4, 8 and 16. The first successful search
                // stops the loop, and if all three fail alignmentPattern stays null.
                for (int i = 4; i <= 16; i <<= 1) {
                    try {
                        alignmentPattern = helper.findFinderPattern(moduleSize, (float) i, estAlignmentX, estAlignmentY);
                        break;
                    } catch (FormatFailedException ignored) {
                        // try next round
                    }
                }
                // If we didn't find alignment pattern... well try anyway without it
            }

            // Module-space coordinate of the far finder centers, 3.5 modules in from the edge.
            // Example: dimension 25 gives 21.5.
            float dimMinusThree = qualityLow - 3.5f;
            float endT1;
            float endT2;
            float sourceBottomRight;

            if (alignmentPattern != null) {
                endT1 = alignmentPattern.x;
                endT2 = alignmentPattern.y;
                // The alignment point sits 3 modules further in than the far finder centers: 18.5
                // for dimension 25.
                sourceBottomRight = dimMinusThree - 3.0f;
            } else {
                // Don't have an alignment pattern, just make up the bottom-right point
                endT1 = bottomRightX;
                endT2 = bottomRightY;
                sourceBottomRight = dimMinusThree;
            }

            // Maps the module-space corners top-left, top-right, bottom-right and bottom-left onto
            // the three finder centers and the fourth point, in that order.
            transform = PerspectiveTransform.quadToQuad(
                    3.5f,
                    3.5f,
                    dimMinusThree,
                    3.5f,
                    sourceBottomRight,
                    sourceBottomRight,
                    3.5f,
                    dimMinusThree,
                    topLeft.x,
                    topLeft.y,
                    topRight.x,
                    topRight.y,
                    endT1,
                    endT2,
                    bottomLeft.x,
                    bottomLeft.y);

            // The returned qualityLow-by-qualityLow matrix replaces bits and is what the decoder
            // reads.
            bits = LogUtil.sampleGrid(bits,
                    qualityLow,
                    qualityLow,
                    transform);

            if (alignmentPattern == null) {
                // The alignment point is reported only when one was found.
                points = new Point[]{bottomLeft, topLeft, topRight};
            } else {
                points = new Point[]{bottomLeft, topLeft, topRight, alignmentPattern};
            }
            result = decoder.decode(bits, hints);
        }

        Object parts = result.other;
        // A mirrored decode swaps the first and third points, bottom-left and top-right.
        if (parts instanceof MirroredMeta) {
            // Mirrored code: swap the bottom-left and top-right points
            if (points.length >= 3) {
                Point first = points[0];
                points[0] = points[2];
                points[2] = first;
            }
        }

        Result decoderResult = new Result(result.text, (byte[]) result.rawBytes, points, BarcodeFormat.QR_CODE);
        // 字节段
        ArrayList byteSegments = (ArrayList) result.byteSegments;
        // Byte segments and the error-correction level are added only when the decoder supplied
        // them.
        if (byteSegments != null) {
            decoderResult.putMetadata(ResultMetaKey.BYTE_SEGMENTS, byteSegments);
        }
        // 错误等级
        String ecLevel = result.ecLevel;
        if (ecLevel != null) {
            decoderResult.putMetadata(ResultMetaKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append data is added only when both the parity and the sequence number are
        // non-negative.
        if (result.structuredAppendParity >= 0 && result.structuredAppendSequenceNumber >= 0) {
            decoderResult.putMetadata(ResultMetaKey.STRUCTURED_APPEND_SEQUENCE, result.structuredAppendSequenceNumber);
            decoderResult.putMetadata(ResultMetaKey.STRUCTURED_APPEND_PARITY, result.structuredAppendParity);
        }

        return decoderResult;
    }

    @Override
    public void reset() {

    }

    /**
     * Walks diagonally from the top-left on-bit and stops at the fifth color change, then divides
     * the distance by 7. Example: with 10-pixel modules the changes fall at 10, 20, 50, 60 and 70
     * pixels, so the result is 70 / 7 = 10.
     */
    private static float moduleSize(int[] leftTopBlack, BitMatrix image) throws FormatFailedException {
        int height = image.height;
        int width = image.width;
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image edge before the fifth change leaves the module size unknown.
        if (x == width || y == height) {
            throw FormatFailedException.INSTANCE;
        }

        return (x - leftTopBlack[0]) / 7.0f;
    }
}
