/*
 * One class that serves several unrelated roles through three untyped slots, source, dao and
 * helper. Each method casts those slots to the types its role needs, so an instance only works
 * with the methods that match how it was built. The roles are: extracting split-APK native
 * libraries from a zip, exposing channel source and sink pairs from a MessageHolder, and answering
 * media URI and description getters. It also runs Room reads, inserts and deletes on the
 * SystemIdInfo table, and selects and initialises a stream extractor by sniffing.
 */
package app.nativelib;

import a3.Extractor;
import a3.ExtractorsFactory;
import a3.ProbeInput;

import ab.TextJoiner;

import android.content.ClipDescription;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import ce.ChannelSink;
import ce.ChannelSource;
import ce.Sink;
import ce.Socket;
import ce.Source;

import dd.CoroutineLauncher;

import app.messages.MessageHolder;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kd.BlockingDispatcher;

import l.ToStringHelper;

import p4.RoomStatement;
import p4.SharedStatement;

import s2.OutputSink;
import s2.UnrecognizedStreamException;

import w8.BuiltList;
import w8.CollectionUtil;
import w8.ImmutableSeq;
import w8.ListBuilder;

import q9.MediaItem;
import t0.ContentInfoSource;

public final class SystemIdInfoDaoImpl implements NativeLibraryExtractor, MediaItem, Socket, ContentInfoSource {

    /**
     * First slot, chosen by role: the set of extracted files, a Uri, a MessageHolder, the
     * WorkDatabase_Impl, an ExtractorsFactory or a background executor.
     */
    public Object source;
    /**
     * Second slot: a SplitApk, ChannelSource, ClipDescription, name String, Room adapter or
     * statement, or the chosen Extractor, which stays null until selectExtractor accepts one.
     */
    public Object dao;
    /**
     * Third slot: a ZipFile, fallback Uri, ChannelSink, Room statement, or the ProbeInput that
     * each selectExtractor call replaces.
     */
    public Object helper;

    @Override
    public Uri getUri() {
        return (Uri) this.source;
    }

    @Override
    public Source getDataSource() {
        return (ChannelSource) this.dao;
    }

    @Override
    public void release() {
    }

    @Override
    public Uri getFallbackUri() {
        return (Uri) this.helper;
    }

    @Override
    public Object getExtra() {
        return null;
    }

    /**
     * Adds every target file to the source set, including ones that already exist. Only a missing
     * file is filled, by copying the entry's bytes out of the ZipFile held in helper.
     */
    @Override
    public void extractNativeLibrary(NativeLibraryEntry library, File file, boolean exists) throws IOException {
        ((HashSet) this.source).add(file);
        if (!exists) {
            SplitApk splitApk = (SplitApk) this.dao;
            String splitName = splitApk.splitName;
            String libraryName = library.libraryName;
            ZipEntry zipEntry = library.zipEntry;
            File apkFile = splitApk.apkFile;
            String absolutePath = apkFile.getAbsolutePath();
            String name = zipEntry.getName();
            String targetPath = file.getAbsolutePath();
            StringBuilder builder = ToStringHelper.newBuilder("NativeLibraryExtractor: split '", splitName, "' has native library '", libraryName, "' that does not exist; extracting from '");
            ToStringHelper.appendAll(builder, absolutePath, "!", name, "' to '");
            Log.i("SplitCompat", builder.append(targetPath).append("'").toString());
            ZipFile zipFile = (ZipFile) this.helper;
            byte[] buffer = new byte[4096];
            // Any leftover file at the target is deleted first, and the delete result is ignored.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // The file is made read-only up front; the already open stream can still write to it.
                    file.setWritable(false, true);
                    file.setWritable(false, false);
                    // Copies in 4096-byte chunks until read returns -1 at the end of the entry, or
                    // 0.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable unused) {
                    }
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable unused) {
                    }
                }
                throw th;
            }
            inputStream.close();
        }
    }

    @Override
    public Object runAsync(p9.ResumeCallback resumeCallback) {
        // Hands a q9.RunAsyncBlock bound to this instance to the launcher on
        // BlockingDispatcher.INSTANCE, passing resumeCallback straight through.
        return CoroutineLauncher.runWithContext(BlockingDispatcher.INSTANCE, new q9.RunAsyncBlock(this, null, 0), resumeCallback);
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.dao;
    }

    @Override
    public Sink getSink() {
        return (ChannelSink) this.helper;
    }

    @Override
    public String getName() {
        return (String) this.dao;
    }

    public void executeOnBackground(Runnable runnable) {
        ((v5.BackgroundExecutor) this.source).execute(runnable);
    }

    /**
     * Reports the ProbeInput's absolute read position, or -1 before selectExtractor has run. Just
     * after selectExtractor is called with position 1000, this returns 1000.
     */
    public long getContentLength() {
        ProbeInput probeInput = (ProbeInput) this.helper;
        if (probeInput == null) {
            return -1L;
        }
        return probeInput.position;
    }

    /**
     * Returns a record built from the first matching row, or null when nothing matches. A null id
     * is bound as SQL NULL, which "work_spec_id=?" never matches, so the result is then null.
     */
    public u5.SystemIdRecord getSystemIdInfo(String workSpecId) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.source;
        RoomStatement roomStatement = RoomStatement.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            roomStatement.bindNull(1);
        } else {
            roomStatement.bindString(1, workSpecId);
        }
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(roomStatement);
        try {
            // Throws if the cursor lacks either column, before any row is read.
            int workSpecIdColumn = fe.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = fe.CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            u5.SystemIdRecord systemIdRecord = null;
            if (cursor.moveToFirst()) {
                String id = cursor.getString(workSpecIdColumn);
                int systemId = cursor.getInt(systemIdColumn);
                systemIdRecord = new u5.SystemIdRecord(id, systemId);
            }
            return systemIdRecord;
        } finally {
            cursor.close();
            roomStatement.release();
        }
    }

    /**
     * Each call installs a fresh ProbeInput over the given position and length. An Extractor that
     * was already chosen is kept without re-sniffing or re-initialising. Otherwise the candidates
     * are tried, and the winner is initialised with outputSink.
     */
    public void selectExtractor(a2.ReadableSource readableSource, Uri uri, Map map, long position, long length, OutputSink outputSink) throws IOException {
        ProbeInput probeInput = new ProbeInput(readableSource, position, length);
        this.helper = probeInput;
        if (((Extractor) this.dao) != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorsFactory) this.source).createExtractors(uri, map);
        int count = extractors.length;
        CollectionUtil.checkNonNegative(count, "expectedSize");
        // Collects failure details from candidates that declined the stream, for the error raised
        // when none accepts it.
        ListBuilder sniffFailures = new ListBuilder(count);
        // A single candidate is taken without sniffing. An empty array also lands in the sniffing
        // branch, finds nothing, and throws.
        if (extractors.length != 1) {
            // Sniff each extractor in turn; the first one that recognizes the stream is kept.
            for (Extractor extractor : extractors) {
                try {
                    if (extractor.sniff(probeInput)) {
                        this.dao = extractor;
                        // Peeking restarts at 0 so that the accepted extractor reads from the
                        // start of the probed range.
                        probeInput.peekPosition = 0;
                        break;
                    }
                    sniffFailures.addAll(extractor.getSniffFailureDetails());
                } catch (EOFException unused) {
                } catch (Throwable th) {
                    // The value passed on requires that an extractor has been chosen, or that the
                    // read position has not moved from the starting position.
                    android.support.v4.media.session.c_2.u(((Extractor) this.dao) != null || probeInput.position == position);
                    probeInput.peekPosition = 0;
                    throw th;
                }
                android.support.v4.media.session.c_2.u(((Extractor) this.dao) != null || probeInput.position == position);
                // Peeking is reset after every candidate, so the next one sniffs from the same
                // start.
                probeInput.peekPosition = 0;
            }
            if (((Extractor) this.dao) == null) {
                // Names every candidate, joined by ", ". With no candidates the text reads "None
                // of the available extractors () could read the stream."
                String message = "None of the available extractors (" + new TextJoiner(", ", 6).join(CollectionUtil.transform(ImmutableSeq.copyOf(extractors), new r0.IndexedFunction(16))) + ") could read the stream.";
                // Dereferences uri, so a null uri raises NullPointerException here.
                uri.getClass();
                BuiltList sniffFailureList = sniffFailures.build();
                throw new UnrecognizedStreamException(message, sniffFailureList);
            }
        } else {
            this.dao = extractors[0];
        }
        ((Extractor) this.dao).init(outputSink);
    }

    /**
     * Runs the insert inside a transaction, using dao as an InsertAdapter, as set up by the non-6
     * kind constructor.
     */
    public void insertSystemIdInfo(u5.SystemIdRecord systemIdRecord) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.source;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((u5.InsertAdapter) this.dao).insert(systemIdRecord);
            // Runs only when insert succeeded; endTransaction() below runs either way.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    public void deleteSystemIdInfo(String workSpecId) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.source;
        workDatabase.assertNotSuspendingTransaction();
        // Uses the shared delete statement held in helper. It is acquired here and must be handed
        // back to the same holder.
        SharedStatement sharedStatement = (u5.SqlStatement) this.helper;
        u4.CompiledStatement statement = sharedStatement.acquire();
        // A null id binds SQL NULL, so the update matches no rows.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        workDatabase.beginTransaction();
        try {
            statement.executeUpdate();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
            // The statement goes back to the shared holder after endTransaction(), even when the update throws.
            sharedStatement.release(statement);
        }
    }

    public SystemIdInfoDaoImpl(Object source, Object dao, Object helper) {
        this.source = source;
        this.dao = dao;
        this.helper = helper;
    }

    /**
     * Wraps the holder's inbound channel as the source and its outbound channel as the sink. A
     * null channel throws NullPointerException here.
     */
    public SystemIdInfoDaoImpl(MessageHolder messageHolder) {
        this.source = messageHolder;
        de.InboundChannel inboundChannel = (de.InboundChannel) messageHolder.inbound;
        inboundChannel.getClass();
        this.dao = new ChannelSource(inboundChannel);
        de.OutboundChannel outboundChannel = (de.OutboundChannel) messageHolder.outbound;
        outboundChannel.getClass();
        this.helper = new ChannelSink(outboundChannel);
    }

    /**
     * Kind 6 fills dao and helper with statements 1 and 2. Any other kind stores an InsertAdapter
     * and statement 0, the layout that insertSystemIdInfo expects.
     */
    public SystemIdInfoDaoImpl(WorkDatabase_Impl database, int kind) {
        switch (kind) {
            case 6:
                this.source = database;
                this.dao = new u5.SqlStatement(database, 1);
                this.helper = new u5.SqlStatement(database, 2);
                break;
            default:
                this.source = database;
                this.dao = new u5.InsertAdapter(database, 2);
                this.helper = new u5.SqlStatement(database, 0);
                break;
        }
    }

    /**
     * Leaves all slots null, so getContentLength returns -1 until selectExtractor sets helper.
     */
    public SystemIdInfoDaoImpl() {
    }
}
