/*
 * Stand-in helper of the stub backend server (StubServer): builds the placeholder media the server
 * hands out in place of the real backend's image and video files: a small solid-colour PNG and a
 * one-frame 16x16 H.264 MP4 (one gray I_PCM macroblock), both made in code.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private Media() {}

    static final byte[] MP4 = mp4();

    /** An 8x8 PNG filled with the colour rgb (0xRRGGBB). */
    static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[512];
        int n = d.deflate(buf);
        d.end();
        byte[] z = new byte[n];
        System.arraycopy(buf, 0, z, 0, n);
        return cat(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10},
                chunk("IHDR", bytes(8, 8, (byte) 8, (byte) 2, (byte) 0, (byte) 0, (byte) 0)),
                chunk("IDAT", z), chunk("IEND", new byte[0]));
    }

    private static byte[] chunk(String type, byte[] data) {
        byte[] td = cat(type.getBytes(StandardCharsets.US_ASCII), data);
        CRC32 crc = new CRC32();
        crc.update(td);
        return bytes(data.length, td, (int) crc.getValue());
    }

    /** H.264 bit writer (RBSP). */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;
        Bits u(int bits, int v) { for (int i = bits - 1; i >= 0; i--) bit((v >> i) & 1); return this; }
        Bits ue(int v) { int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x); u(len - 1, 0); return u(len, x); }
        void bit(int b) { cur = (cur << 1) | b; if (++n == 8) { out.write(cur); cur = 0; n = 0; } }
        Bits align() { while (n != 0) bit(0); return this; }
        byte[] end() { bit(1); align(); return out.toByteArray(); }
    }

    private static byte[] mp4() {
        // SPS: baseline, level 1.0, 1x1 macroblocks, poc type 2, no reference frames.
        byte[] sps = new Bits().u(8, 0x67).u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(0).u(1, 0)
                .ue(0).ue(0).u(1, 1).u(1, 1).u(1, 0).u(1, 0).end();
        byte[] pps = new Bits().u(8, 0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .ue(0).ue(0).ue(0).u(1, 0).u(1, 0).u(1, 0).end();
        // IDR slice, one I_PCM macroblock (mb_type 25) of mid gray.
        Bits s = new Bits().u(8, 0x65).ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(25).align();
        for (int i = 0; i < 384; i++) s.u(8, 0x80);
        byte[] idr = s.end();
        byte[] sample = bytes(idr.length, idr);
        byte[] ftyp = box("ftyp", "isom", 0x200, "isom", "iso2", "avc1", "mp41");
        byte[] mdat = box("mdat", sample);
        int[] m = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] matrix = bytes(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8]);
        byte[] avcC = box("avcC", (byte) 1, (byte) 66, (byte) 0xC0, (byte) 10, (byte) 0xFF, (byte) 0xE1,
                (short) sps.length, sps, (byte) 1, (short) pps.length, pps);
        byte[] avc1 = box("avc1", new byte[6], (short) 1, (short) 0, (short) 0, 0, 0, 0, (short) 16, (short) 16,
                0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1, avcC);
        byte[] stbl = box("stbl", full("stsd", 0, 1, avc1), full("stts", 0, 1, 1, 1000), full("stss", 0, 1, 1),
                full("stsc", 0, 1, 1, 1, 1), full("stsz", 0, 0, 1, sample.length),
                full("stco", 0, 1, ftyp.length + 8));
        byte[] minf = box("minf", full("vmhd", 1, (short) 0, (short) 0, (short) 0, (short) 0),
                box("dinf", full("dref", 0, 1, full("url ", 1))), stbl);
        byte[] mdia = box("mdia", full("mdhd", 0, 0, 0, 1000, 1000, (short) 0x55C4, (short) 0),
                full("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler", (byte) 0), minf);
        byte[] trak = box("trak", full("tkhd", 3, 0, 0, 1, 0, 1000, 0, 0, (short) 0, (short) 0, (short) 0,
                (short) 0, matrix, 16 << 16, 16 << 16), mdia);
        byte[] moov = box("moov", full("mvhd", 0, 0, 0, 1000, 1000, 0x10000, (short) 0x100, (short) 0, 0, 0,
                matrix, 0, 0, 0, 0, 0, 0, 2), trak);
        return cat(ftyp, mdat, moov);
    }

    private static byte[] box(String type, Object... parts) {
        byte[] body = bytes(parts);
        return bytes(body.length + 8, type, body);
    }

    private static byte[] full(String type, int versionFlags, Object... parts) {
        return box(type, versionFlags, bytes(parts));
    }

    /** Big-endian bytes of Integer (4), Short (2), Byte (1), String (ASCII) and byte[] parts. */
    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof Integer) { int v = (Integer) p; o.write(v >>> 24); o.write(v >>> 16); o.write(v >>> 8); o.write(v); }
            else if (p instanceof Short) { short v = (Short) p; o.write(v >>> 8); o.write(v); }
            else if (p instanceof Byte) o.write((Byte) p);
            else if (p instanceof String) o.writeBytes(((String) p).getBytes(StandardCharsets.US_ASCII));
            else o.writeBytes((byte[]) p);
        }
        return o.toByteArray();
    }

    private static byte[] cat(byte[]... parts) { return bytes((Object[]) parts); }
}
