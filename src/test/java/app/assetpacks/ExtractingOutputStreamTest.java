/*
 * Feeds hand-built zip local entries through ExtractingOutputStream and checks that stored file
 * data lands in the output folder while every other byte goes, in its original order, to the slice
 * file behind ChunkSink. entry builds each header; the first test writes a whole archive in
 * five-byte pieces, and the second shows that an entry whose path leaves the output folder makes
 * the write throw IOException.
 */
package app.assetpacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractingOutputStreamTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A zip local file header with extraLength extra bytes, followed by data. */
    private static byte[] entry(String name, int method, byte[] data, int extraLength) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // The fixed header is 30 bytes (signature 4; version, flags, method, time and date 2 each;
        // CRC and both sizes 4 each; name and extra lengths 2 each), so stored a/b.txt with hello
        // takes 30 + 7 + 5 = 42 bytes.
        ByteBuffer entry = ByteBuffer.allocate(30 + nameBytes.length + extraLength + data.length).order(ByteOrder.LITTLE_ENDIAN);
        entry.putInt(0x04034b50).putShort((short) 20).putShort((short) 0).putShort((short) method).putInt(0).putInt(0);
        entry.putInt(data.length).putInt(data.length).putShort((short) nameBytes.length).putShort((short) extraLength);
        // Skipping extraLength leaves the zeros from allocate, so the extra field holds only zero
        // bytes.
        entry.put(nameBytes).position(entry.position() + extraLength);
        entry.put(data);
        return entry.array();
    }

    @Test(timeout = 10000)
    public void storedFilesAreExtractedAndTheRestGoesToTheSliceAtItsOffsets() throws IOException {
        File out = folder.newFolder("out");
        File slice = new File(folder.getRoot(), "slice");
        byte[] stored = entry("a/b.txt", 0, "hello".getBytes(StandardCharsets.UTF_8), 0);
        byte[] directory = entry("d/", 0, new byte[0], 0);
        byte[] packedDirectory = entry("e/", 8, new byte[] {3, 0}, 0);
        byte[] packed = entry("c.bin", 8, new byte[] {9, 8, 7, 6, 5, 4, 3, 2}, 3);
        // The tail starts with PK but not with the local-header signature, so it must reach the
        // slice unchanged along with its filler.
        byte[] tail = {'P', 'K', 1, 2, 7, 7, 7, 7, 7};
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        zip.write(stored);
        zip.write(directory);
        zip.write(packedDirectory);
        zip.write(packed);
        zip.write(tail);
        byte[] bytes = zip.toByteArray();

        ExtractingOutputStream stream = new ExtractingOutputStream(out, new ChunkSink(slice));
        // Small writes split headers and data across calls.
        for (int at = 0; at < bytes.length; at += 5) {
            // Five-byte writes end in the middle of headers and data alike, so the stream must
            // carry a partial header over to the next call.
            stream.write(bytes, at, Math.min(5, bytes.length - at));
        }

        assertEquals("hello", new String(Files.readAllBytes(new File(out, "a/b.txt").toPath()), StandardCharsets.UTF_8));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // Only the five data bytes of the stored file are left out, 42 − 5 = 37 header bytes
        // remain; the empty directory, both deflated entries and the tail go to the slice whole.
        expected.write(stored, 0, stored.length - 5);
        expected.write(directory);
        expected.write(packedDirectory);
        expected.write(packed);
        expected.write(tail);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(slice.toPath()));
    }

    @Test
    public void anEntryThatEscapesTheOutputFolderIsRefused() throws IOException {
        File out = folder.newFolder("out");
        ExtractingOutputStream stream = new ExtractingOutputStream(out, new ChunkSink(new File(folder.getRoot(), "slice")));
        try {
            // out is root/out, so ../evil.txt would resolve to root/evil.txt, the file checked
            // below.
            stream.write(entry("../evil.txt", 0, "x".getBytes(StandardCharsets.UTF_8), 0));
            fail("an escaping entry was written");
        } catch (IOException expected) {
        }
        assertFalse(new File(folder.getRoot(), "evil.txt").exists());
    }
}
