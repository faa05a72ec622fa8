// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry here serves: reads the
// channel that a packer wrote as JSON {"channel": ...} into the installed APK's signing block (id 0x71777777);
// null when the APK has none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readBlock(file.getChannel());
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining() && channel.read(buffer, position + buffer.position()) > 0) ;
        buffer.flip();
        return buffer;
    }

    private static String readBlock(FileChannel channel) throws IOException {
        // end of central directory (22 bytes and a comment of up to 65535) holds the central directory offset
        int tailSize = (int) Math.min(channel.size(), 22 + 0xFFFF);
        ByteBuffer tail = read(channel, channel.size() - tailSize, tailSize);
        int eocd = tailSize - 22;
        while (eocd >= 0 && tail.getInt(eocd) != 0x06054b50) eocd--;
        if (eocd < 0) return null;
        long centralDirectory = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDirectory < 32) return null;
        // the signing block ends there: its size (8 bytes) and magic (16 bytes)
        ByteBuffer footer = read(channel, centralDirectory - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) return null;
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > centralDirectory - 8) return null;
        // the id-value pairs: length (8, covering the id), id (4), value
        ByteBuffer pairs = read(channel, centralDirectory - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            int id = pairs.getInt();
            if (length < 4 || length - 4 > pairs.remaining()) return null;
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + (int) (length - 4));
        }
        return null;
    }
}
