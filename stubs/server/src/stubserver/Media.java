/*
 * Builds the bytes the server serves or checks. png writes an RGB image as IHDR, IDAT and IEND
 * chunks, each with a length and a CRC32. wav writes a 44-byte header followed by the samples.
 * speak runs espeak-ng into a temporary file. hasSound and multipart read uploaded bodies.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The server stand-in's media: solid PNG pictures, tone WAVs, speech through espeak-ng, multipart bodies. */
final class Media {
    private Media() {
    }

    /** A 96x96 PNG of one colour taken from the name, so that each picture can be told apart. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mono 16-bit 16 kHz WAV: a tone of the given pitch, fading out. */
    static byte[] wav(double hz, int millis) {
        int rate = 16000, n = rate * millis / 1000;
        byte[] b = new byte[44 + n * 2];
        header(b, n * 2, rate);
        for (int i = 0; i < n; i++) {
            // The amplitude falls linearly from 12000 towards zero by the last sample; 900 ms
            // gives n = 14400 samples.
            int v = (int) (Math.sin(2 * Math.PI * hz * i / rate) * 12000 * (n - i) / n);
            b[44 + 2 * i] = (byte) v;
            b[45 + 2 * i] = (byte) (v >> 8);
        }
        return b;
    }

    private static void header(byte[] b, int dataLen, int rate) {
        put(b, 0, "RIFF");
        le(b, 4, 36 + dataLen, 4);
        put(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, rate, 4);
        le(b, 28, rate * 2, 4);
        le(b, 32, 2, 2);
        le(b, 34, 16, 2);
        put(b, 36, "data");
        le(b, 40, dataLen, 4);
    }

    private static void put(byte[] b, int at, String s) {
        System.arraycopy(s.getBytes(StandardCharsets.US_ASCII), 0, b, at, s.length());
    }

    private static void le(byte[] b, int at, int v, int len) {
        for (int i = 0; i < len; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    /** Speaks the text in Chinese with Debian's espeak-ng and returns the WAV. */
    static byte[] speak(String text) throws IOException, InterruptedException {
        File out = File.createTempFile("tts", ".wav");
        try {
            Process p = new ProcessBuilder("espeak-ng", "-v", "zh", "-w", out.getPath(), text)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0 || out.length() <= 44) throw new IOException("espeak-ng failed");
            return Files.readAllBytes(out.toPath());
        } finally {
            out.delete();
        }
    }

    /** A recording passes the scan when it holds sound: not empty, and not silence after its header. */
    static boolean hasSound(byte[] audio) {
        int from = audio.length > 44 && new String(audio, 0, 4, StandardCharsets.US_ASCII).equals("RIFF") ? 44 : 0;
        for (int i = from; i < audio.length; i++) if (audio[i] != 0) return true;
        return false;
    }

    /** Splits a multipart/form-data body: text parts into params, parts with a filename into uploads (a repeated name gets a number). */
    static void multipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> uploads) {
        String boundary = contentType.replaceFirst("(?s).*boundary=\"?([^\";]+).*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next;
                // The CRLF before the next boundary belongs to the delimiter, not to the value, so
                // it is dropped here.
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    // A second upload under the same name is stored under the name plus the map's
                    // current size, so the earlier upload is kept.
                    uploads.put(uploads.containsKey(name) ? name + uploads.size() : name, value);
                    params.put(name + ".filename", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    params.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
