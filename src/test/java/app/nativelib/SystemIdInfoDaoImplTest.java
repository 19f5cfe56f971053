/*
 * Exercises five unrelated behaviours of one class, each reached through a different constructor:
 * a keyed store of system ids, native-library extraction from a split APK, a holder of content
 * URIs, extractor selection by sniffing a stream's head, and a background executor that runs tasks
 * one at a time. Each test builds its own instance, so the tests share no state, and the JUnit
 * rule gives each test a fresh temporary folder. The selection tests share two helpers: one wraps
 * fixed extractors in a factory, and the other turns an ASCII string into a readable source.
 */
package app.nativelib;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a3.Extractor;
import a3.ProbeInput;
import s2.OutputSink;
import s2.UnrecognizedStreamException;

@RunWith(RobolectricTestRunner.class)
public class SystemIdInfoDaoImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void systemIdInfoIsInsertedReadAndDeleted() {
        SystemIdInfoDaoImpl dao = new SystemIdInfoDaoImpl(new WorkDatabase_Impl(
                new p4.DatabaseConfiguration(RuntimeEnvironment.getApplication(), null, new c2.MigrationContainer(), true, false)), 0);
        dao.insertSystemIdInfo(new u5.SystemIdRecord("w1", 7));
        // A second insert for w1 replaces the first, so the lookup below sees 8, not 7.
        dao.insertSystemIdInfo(new u5.SystemIdRecord("w1", 8));
        dao.insertSystemIdInfo(new u5.SystemIdRecord("w2", 9));
        u5.SystemIdRecord record = dao.getSystemIdInfo("w1");
        assertEquals("w1", record.workSpecId);
        assertEquals(8, record.systemId);
        assertNull(dao.getSystemIdInfo("none"));
        // Unknown and null ids both give null rather than throwing.
        assertNull(dao.getSystemIdInfo(null));
        dao.deleteSystemIdInfo("w1");
        assertNull(dao.getSystemIdInfo("w1"));
        // Deleting w1 leaves w2's record intact.
        assertEquals(9, dao.getSystemIdInfo("w2").systemId);
    }

    @Test
    public void missingNativeLibraryIsExtracted() throws IOException {
        File apk = folder.newFile("split.apk");
        // Closing the stream finishes the archive before ZipFile opens it; its single entry sits
        // at the path the library entry below points to.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/x86/libfoo.so"));
            zip.write("ELF-library".getBytes(US_ASCII));
        }
        try (ZipFile zipFile = new ZipFile(apk)) {
            HashSet<File> files = new HashSet<>();
            SystemIdInfoDaoImpl extractor = new SystemIdInfoDaoImpl(files, new SplitApk("feature", apk), zipFile);
            NativeLibraryEntry library = new NativeLibraryEntry("foo", zipFile.getEntry("lib/x86/libfoo.so"));
            File present = new File(folder.getRoot(), "present.so");
            // With true, nothing is written at the target, yet the path is still recorded in
            // files, as the last assertion shows.
            extractor.extractNativeLibrary(library, present, true);
            assertFalse(present.exists());
            File target = new File(folder.getRoot(), "libfoo.so");
            extractor.extractNativeLibrary(library, target, false);
            assertEquals("ELF-library", new String(Files.readAllBytes(target.toPath()), US_ASCII));
            // The extracted copy loses its owner write bit; getPosixFilePermissions needs a POSIX
            // file system and throws UnsupportedOperationException elsewhere.
            assertFalse(Files.getPosixFilePermissions(target.toPath()).contains(PosixFilePermission.OWNER_WRITE));
            assertEquals(new HashSet<>(asList(present, target)), files);
        }
    }

    @Test
    public void contentInfo() {
        Uri content = Uri.parse("content://i/1"), link = Uri.parse("https://i.invalid/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        // The getters return the exact objects passed in; no extra was given, so getExtra is null.
        SystemIdInfoDaoImpl info = new SystemIdInfoDaoImpl(content, description, link);
        assertSame(content, info.getUri());
        assertSame(description, info.getDescription());
        assertSame(link, info.getFallbackUri());
        assertNull(info.getExtra());
    }

    // A stream shorter than the magic ends the peek with EOFException.
    static class MagicExtractor implements Extractor {
        /**
         * ASCII text the stream must start with; its length is how many bytes sniff peeks.
         */
        final String magic;
        /**
         * Set by init, so a test can tell which extractor was chosen: only the chosen one is
         * non-null.
         */
        OutputSink output;

        MagicExtractor(String magic) {
            this.magic = magic;
        }

        @Override
        public boolean sniff(ProbeInput input) throws IOException {
            byte[] head = new byte[magic.length()];
            input.peekFully(head, 0, head.length);
            // Example: magic OggS against the stream ID3.... peeks ID3. and returns false.
            return magic.equals(new String(head, US_ASCII));
        }

        @Override
        public List getSniffFailureDetails() {
            // A single detail naming the missing magic, which the refusal test expects to find in
            // the exception's sniffFailures.
            return singletonList(magic + " not found");
        }

        @Override
        public void init(OutputSink output) {
            this.output = output;
        }
    }

    static class LongMagicExtractor extends MagicExtractor {
        LongMagicExtractor() {
            // Eighteen characters, longer than any stream these tests build, so its peek always
            // runs out of data.
            super("FLAC-STREAM-HEADER");
        }
    }

    private static SystemIdInfoDaoImpl selection(Extractor... extractors) {
        // The cast picks the constructor that takes a factory; the lambda ignores uri and headers
        // and always returns the same extractors in the given order.
        return new SystemIdInfoDaoImpl((a3.ExtractorsFactory) (uri, headers) -> extractors, null, null);
    }

    private static a2.ReadableSource stream(String data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data.getBytes(US_ASCII));
        // Reads draw from the ASCII bytes and then report end of stream, as ByteArrayInputStream
        // does.
        return in::read;
    }

    @Test
    public void firstSniffingExtractorIsChosen() throws IOException {
        MagicExtractor ogg = new MagicExtractor("OggS");
        MagicExtractor id3 = new MagicExtractor("ID3");
        SystemIdInfoDaoImpl selection = selection(ogg, id3);
        // Before any selection the content length is -1.
        assertEquals(-1, selection.getContentLength());
        OutputSink output = new OutputSink() {
        };
        // OggS peeks ID3. and fails; ID3 then matches its three bytes, so id3 is chosen and only
        // it gets the sink.
        selection.selectExtractor(stream("ID3...."), Uri.EMPTY, null, 100, -1, output);
        assertSame(id3, selection.dao);
        assertSame(output, id3.output);
        assertNull(ogg.output);
        // The peek position is back at 0, so the chosen extractor reads from the start of the
        // stream.
        assertEquals(0, ((ProbeInput) selection.helper).peekPosition);
        // The fourth argument, 100, is what getContentLength reports once an extractor is chosen.
        assertEquals(100, selection.getContentLength());
        MagicExtractor only = new MagicExtractor("OggS");
        // A lone extractor is given the sink even though RIFF does not match OggS.
        selection(only).selectExtractor(stream("RIFF"), Uri.EMPTY, null, 0, -1, output);
        assertSame(output, only.output);
    }

    @Test
    public void unrecognizedStreamIsRefused() throws IOException {
        try {
            // OggS fails on RIFF, and the peek of LongMagicExtractor runs out of the eight bytes.
            selection(new MagicExtractor("OggS"), new LongMagicExtractor()).selectExtractor(stream("RIFF...."), Uri.EMPTY, null, 0, -1, null);
            fail("accepted");
        } catch (UnrecognizedStreamException e) {
            assertEquals("None of the available extractors (MagicExtractor, LongMagicExtractor) could read the stream.", e.getMessage());
            // Only the OggS detail is expected: the extractor whose peek ran out of data adds
            // none, though the message still names both.
            assertEquals(singletonList("OggS not found"), e.sniffFailures);
        }
        MagicExtractor failing = new MagicExtractor("OggS") {
            @Override
            public boolean sniff(ProbeInput input) throws IOException {
                throw new IOException("read failed");
            }
        };
        try {
            // An IOException from sniff is not treated as a failed match: it escapes, so selection
            // fails even though ID3 would match the stream.
            selection(failing, new MagicExtractor("ID3")).selectExtractor(stream("ID3"), Uri.EMPTY, null, 0, -1, null);
            fail("read failure ignored");
        } catch (IOException e) {
            assertEquals("read failed", e.getMessage());
        }
    }

    @Test
    public void backgroundTasksRunInOrder() {
        List<Runnable> submitted = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SystemIdInfoDaoImpl executor = new SystemIdInfoDaoImpl(new v5.BackgroundExecutor(submitted::add), null, null);
        executor.executeOnBackground(() -> ran.add("first"));
        executor.executeOnBackground(() -> ran.add("second"));
        // Two tasks were handed over but only one was submitted: the second waits until the first
        // has run.
        assertEquals(1, submitted.size());
        submitted.get(0).run();
        // Running the first submits the second, so tasks run one at a time in the order given.
        assertEquals(2, submitted.size());
        submitted.get(1).run();
        assertEquals(asList("first", "second"), ran);
    }
}
