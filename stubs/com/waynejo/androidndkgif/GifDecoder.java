// Stand-in for com.waynejo.androidndkgif (native GIF decoder, JNI): a pure-Java GIF87a/89a
// decoder with the members the app calls. Frames are composed on the logical screen (disposal,
// transparency, interlace) and kept as ARGB bitmaps.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the whole file into memory and walks its blocks. A graphic control extension sets the
 * delay, disposal and transparent index for the next image. Each image descriptor decodes its LZW
 * colour indices and paints them onto one shared screen buffer, which is copied into an ARGB
 * bitmap per image. Disposal 2 then fills that image's rectangle with the global background
 * colour, or 0 when a transparent index is set. Disposal 3 restores the screen from before the
 * image. load clears earlier results and returns false when the file can't be read. After a
 * RuntimeException while decoding, it keeps the frames already built and succeeds if any exist.
 */
public class GifDecoder {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    public boolean load(String path) {
        frames.clear();
        delays.clear();
        byte[] data;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            data = buffer.toByteArray();
        } catch (IOException e) {
            return false;
        }
        try {
            decode(data);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return !frames.isEmpty();
    }

    public int frameNum() {
        return frames.size();
    }

    public Bitmap frame(int index) {
        return frames.get(index);
    }

    /** Delay of a frame in milliseconds. */
    public int delay(int index) {
        return delays.get(index);
    }

    private byte[] d;
    private int pos;

    private int u8() {
        return d[pos++] & 0xFF;
    }

    private int u16() {
        return u8() | u8() << 8;
    }

    private int[] colorTable(int size) {
        int[] table = new int[size];
        for (int i = 0; i < size; i++) {
            table[i] = 0xFF000000 | u8() << 16 | u8() << 8 | u8();
        }
        return table;
    }

    private void decode(byte[] data) {
        d = data;
        pos = 6;
        int width = u16();
        int height = u16();
        int flags = u8();
        int background = u8();
        pos++;
        int[] global = (flags & 0x80) != 0 ? colorTable(2 << (flags & 7)) : null;
        int[] screen = new int[width * height];
        int delay = 0;
        int transparent = -1;
        int disposal = 0;
        while (pos < d.length) {
            int block = u8();
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                int label = u8();
                if (label == 0xF9) {
                    pos++;
                    int packed = u8();
                    delay = u16() * 10;
                    int index = u8();
                    pos++;
                    disposal = packed >> 2 & 7;
                    transparent = (packed & 1) != 0 ? index : -1;
                } else {
                    skipSubBlocks();
                }
            } else if (block == 0x2C) {
                int ix = u16();
                int iy = u16();
                int iw = u16();
                int ih = u16();
                int imageFlags = u8();
                int[] table = (imageFlags & 0x80) != 0 ? colorTable(2 << (imageFlags & 7)) : global;
                boolean interlaced = (imageFlags & 0x40) != 0;
                int minCodeSize = u8();
                byte[] indices = lzw(readSubBlocks(), minCodeSize, iw * ih);
                int[] previous = disposal == 3 ? screen.clone() : null;
                int[] rows = rowOrder(ih, interlaced);
                for (int r = 0; r < ih; r++) {
                    int y = iy + rows[r];
                    for (int x = 0; x < iw; x++) {
                        int index = indices[r * iw + x] & 0xFF;
                        if (index == transparent || table == null || index >= table.length
                                || y >= height || ix + x >= width) {
                            continue;
                        }
                        screen[y * width + ix + x] = table[index];
                    }
                }
                frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay);
                if (disposal == 2) {
                    int fill = global != null && transparent < 0 && background < global.length ? global[background] : 0;
                    for (int r = iy; r < Math.min(iy + ih, height); r++) {
                        for (int x = ix; x < Math.min(ix + iw, width); x++) {
                            screen[r * width + x] = fill;
                        }
                    }
                } else if (previous != null) {
                    screen = previous;
                }
                delay = 0;
                transparent = -1;
                disposal = 0;
            } else {
                break;
            }
        }
    }

    private static int[] rowOrder(int h, boolean interlaced) {
        int[] rows = new int[h];
        if (!interlaced) {
            for (int i = 0; i < h; i++) {
                rows[i] = i;
            }
            return rows;
        }
        int i = 0;
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        for (int[] pass : passes) {
            for (int y = pass[0]; y < h; y += pass[1]) {
                rows[i++] = y;
            }
        }
        return rows;
    }

    private void skipSubBlocks() {
        for (int size; (size = u8()) > 0; ) {
            pos += size;
        }
    }

    private byte[] readSubBlocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int size; (size = u8()) > 0; ) {
            out.write(d, pos, size);
            pos += size;
        }
        return out.toByteArray();
    }

    private static byte[] lzw(byte[] in, int minCodeSize, int count) {
        byte[] out = new byte[count];
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        int first = 0;
        int bits = 0;
        int bitCount = 0;
        int n = 0;
        for (int i = 0; i < in.length && n < count; i++) {
            bits |= (in[i] & 0xFF) << bitCount;
            bitCount += 8;
            while (bitCount >= codeSize && n < count) {
                int code = bits & ((1 << codeSize) - 1);
                bits >>>= codeSize;
                bitCount -= codeSize;
                if (code == clear) {
                    codeSize = minCodeSize + 1;
                    next = clear + 2;
                    old = -1;
                    continue;
                }
                if (code == end) {
                    return out;
                }
                if (old == -1) {
                    out[n++] = suffix[code];
                    old = code;
                    first = code;
                    continue;
                }
                int top = 0;
                int c = code;
                if (code >= next) {
                    stack[top++] = (byte) first;
                    c = old;
                }
                while (c >= clear) {
                    stack[top++] = suffix[c];
                    c = prefix[c];
                }
                first = suffix[c] & 0xFF;
                stack[top++] = (byte) first;
                if (next < 4096) {
                    prefix[next] = (short) old;
                    suffix[next] = (byte) first;
                    next++;
                    if (next == 1 << codeSize && codeSize < 12) {
                        codeSize++;
                    }
                }
                while (top > 0 && n < count) {
                    out[n++] = stack[--top];
                }
                old = code;
            }
        }
        return out;
    }
}
