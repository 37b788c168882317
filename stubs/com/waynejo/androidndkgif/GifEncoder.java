// Stand-in for com.waynejo.androidndkgif (native GIF encoder, JNI): a pure-Java GIF89a encoder
// with the members the app calls. Each frame gets its own 256-colour table (exact when the frame
// has at most 256 colours, else an RGB 3-3-2 table).
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_FAST
    }

    private OutputStream out;
    private int width;
    private int height;

    /**
     * This stub ignores type and encodes every frame with its own Java palette and LZW code,
     * unlike the library, which chooses its native encoder by the encoding type.
     */
    public void init(int width, int height, String path, EncodingType type) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        this.out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            short16(width);
            short16(height);
            out.write(new byte[]{0, 0, 0});
            // NETSCAPE2.0: loop forever.
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1, 0, 0, 0});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds bitmap (scaled to the init size) as the next frame, shown for delayMs. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] palette = new int[256];
        byte[] indexed = new byte[pixels.length];
        Map<Integer, Integer> exact = new HashMap<>();
        for (int p : pixels) {
            int rgb = p & 0xFFFFFF;
            if (!exact.containsKey(rgb)) {
                if (exact.size() == 256) {
                    exact = null;
                    break;
                }
                palette[exact.size()] = rgb;
                exact.put(rgb, exact.size());
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i] & 0xFFFFFF;
            indexed[i] = (byte) (exact != null ? exact.get(rgb)
                    : ((rgb >> 16 & 0xE0) | (rgb >> 11 & 0x1C) | (rgb >> 6 & 0x03)));
        }
        if (exact == null) {
            for (int i = 0; i < 256; i++) {
                palette[i] = ((i >> 5) * 255 / 7) << 16 | ((i >> 2 & 7) * 255 / 7) << 8 | (i & 3) * 255 / 3;
            }
        }
        try {
            // Graphic control: disposal "leave in place", delay in 1/100 s.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 4});
            short16(Math.max(delayMs, 0) / 10);
            out.write(new byte[]{0, 0});
            // Image descriptor with a local 256-colour table.
            out.write(0x2C);
            short16(0);
            short16(0);
            short16(width);
            short16(height);
            out.write(0x87);
            for (int c : palette) {
                out.write(c >> 16 & 0xFF);
                out.write(c >> 8 & 0xFF);
                out.write(c & 0xFF);
            }
            out.write(8);
            lzw(indexed);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void close() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }

    private void short16(int v) throws IOException {
        out.write(v & 0xFF);
        out.write(v >> 8 & 0xFF);
    }

    // LZW with 8-bit minimum code size, packed LSB first into sub-blocks of at most 255 bytes.
    private int bitBuffer;
    private int bitCount;
    private final byte[] block = new byte[255];
    private int blockSize;

    private void lzw(byte[] data) throws IOException {
        final int clear = 256;
        final int end = 257;
        Map<Integer, Integer> table = new HashMap<>();
        int next = 258;
        int codeSize = 9;
        bitBuffer = 0;
        bitCount = 0;
        blockSize = 0;
        code(clear, codeSize);
        int prefix = data.length > 0 ? data[0] & 0xFF : -1;
        for (int i = 1; i < data.length; i++) {
            int c = data[i] & 0xFF;
            Integer found = table.get(prefix << 8 | c);
            if (found != null) {
                prefix = found;
                continue;
            }
            code(prefix, codeSize);
            if (next < 4096) {
                table.put(prefix << 8 | c, next++);
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                code(clear, codeSize);
                table.clear();
                next = 258;
                codeSize = 9;
            }
            prefix = c;
        }
        if (prefix >= 0) {
            code(prefix, codeSize);
        }
        code(end, codeSize);
        if (bitCount > 0) {
            byteOut(bitBuffer & 0xFF);
        }
        if (blockSize > 0) {
            out.write(blockSize);
            out.write(block, 0, blockSize);
        }
        out.write(0);
    }

    private void code(int code, int size) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            byteOut(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void byteOut(int b) throws IOException {
        block[blockSize++] = (byte) b;
        if (blockSize == 255) {
            out.write(255);
            out.write(block, 0, 255);
            blockSize = 0;
        }
    }
}
