/*
 * Exercises TaggedHolder in each role its constructors select, from operation state, wake locks
 * and audio routing through RTSP track setup, manifest filtering, font and task callbacks, socket
 * streams and named byte sources to work-database DAOs, and then checks how WorkDatabase_Impl
 * upgrades an older schema. Work that TaggedHolder posts to the main looper is only seen after
 * idle runs it, so assertions that follow a posted step idle first. The database tests share the
 * file work.db, built by createOld at a chosen version and opened through open, while each
 * migration records the step it runs in ran.
 */
package app.assetpacks;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every message queued on the main looper, so posted values, handler callbacks and
     * delivered broadcasts take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a posted value has arrived, then reads the data field of the LiveData kept in
     * primary.
     */
    private static Object liveValue(TaggedHolder operation) {
        idle();
        return ((androidx.lifecycle.LiveData) operation.primary).data;
    }

    @Test
    public void operationStateReachesLiveValueAndFuture() throws Exception {
        // The tag 1 constructor starts the live value at IN_PROGRESS; setLiveValue then feeds both
        // the LiveData in primary and the future in secondary.
        TaggedHolder operation = new TaggedHolder(1);
        assertSame(l5.Operation.IN_PROGRESS, liveValue(operation));
        l5.OperationSuccess success = new l5.OperationSuccess();
        operation.setLiveValue(success);
        assertSame(success, liveValue(operation));
        assertSame(success, ((w5.SettableFuture) operation.secondary).get());

        TaggedHolder failed = new TaggedHolder(2);
        Exception cause = new IllegalStateException("enqueue failed");
        l5.OperationFailure failure = new l5.OperationFailure(cause);
        // On failure the LiveData holds the failure object itself, but the future fails with the
        // failure's cause, so get throws an ExecutionException wrapping cause.
        failed.setLiveValue(failure);
        assertSame(failure, liveValue(failed));
        try {
            ((w5.SettableFuture) failed.secondary).get();
            fail("future gave a value");
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void wakeLockFollowsEnabledAndStayAwake() {
        // Tag 3 with a context keeps a wake lock in secondary, created only once WAKE_LOCK is
        // granted and both flags are true.
        TaggedHolder holder = new TaggedHolder(app, 3);
        TaggedHolder.updateWakeLock(holder, true, true);
        assertNull(holder.secondary);
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        // With the permission but the first flag false, still no lock appears; the next true, true
        // call acquires one.
        TaggedHolder.updateWakeLock(holder, false, true);
        assertNull(holder.secondary);
        TaggedHolder.updateWakeLock(holder, true, true);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) holder.secondary;
        assertTrue(lock.isHeld());
        // Two true, true calls followed by one call with the second flag false leave the lock not
        // held, so repeated calls do not stack holds.
        TaggedHolder.updateWakeLock(holder, true, true);
        TaggedHolder.updateWakeLock(holder, true, false);
        assertFalse(lock.isHeld());
        // Clearing the first flag releases the lock as well.
        TaggedHolder.updateWakeLock(holder, true, true);
        TaggedHolder.updateWakeLock(holder, false, true);
        assertFalse(lock.isHeld());
    }

    @Test
    public void scoRoutingStartsAndStops() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Tag 5 routes audio; the Runnable passed with each request is the completion signal the
        // test collects in done.
        TaggedHolder routing = new TaggedHolder(app, 5);
        List<String> done = new ArrayList<>();
        // A request whose first value is false routes nothing, runs its callback and leaves
        // secondary null.
        routing.handleAudioDevice(new aa.RouteRequest(false, null), () -> done.add("no routing"));
        assertNull(routing.secondary);
        // Asking for SCO turns it on; the broadcast below reports it connected, and once that is
        // delivered both callbacks have run.
        routing.handleAudioDevice(new aa.RouteRequest(true, null), () -> done.add("sco"));
        assertTrue(audio.isBluetoothScoOn());
        app.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        idle();
        assertEquals(asList("no routing", "sco"), done);
        // With SCO already connected, a repeat request runs its callback at once, without idling.
        routing.handleAudioDevice(new aa.RouteRequest(true, null), () -> done.add("sco again"));
        assertEquals("sco again", done.get(2));

        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // Routing to the built-in speaker turns SCO off, clears secondary and leaves no receiver
        // registered.
        routing.handleAudioDevice(new aa.RouteRequest(true, speaker), () -> done.add("speaker"));
        assertEquals("speaker", done.get(3));
        assertNull(routing.secondary);
        assertFalse(audio.isBluetoothScoOn());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    private final Rtsp rtsp = new Rtsp();

    /**
     * Builds the chain each RTSP test needs: a media source, a period posting to the main looper,
     * its listener, a client for a fixed rtsp URI and the TaggedHolder around the client.
     */
    private static final class Rtsp {
        final o2.RtspMediaSource source = new o2.RtspMediaSource();
        final o2.RtspMediaPeriod period = new o2.RtspMediaPeriod(new Handler(Looper.getMainLooper()), "rtp factory", source);
        final f2.InternalListener listener = new f2.InternalListener(period);
        final o2.RtspClient client = new o2.RtspClient(listener, Uri.parse("rtsp://camera.invalid/live"));
        final TaggedHolder holder = new TaggedHolder(client);

        /**
         * Builds a describe answer, a session description with an optional range attribute and one
         * media description per encoding, wraps it in a tag 5 TaggedHolder with empty headers and
         * hands it to prepareTracks.
         */
        void describe(String range, String... encodings) {
            Map<String, String> attributes = new HashMap<>();
            if (range != null) {
                attributes.put("range", range);
            }
            Object[] media = Arrays.stream(encodings).map(o2.MediaDescription::new).toArray();
            holder.prepareTracks(new TaggedHolder(5, new o2.RtspHeaders(Collections.emptyMap()),
                    new o2.SessionDescription(attributes, w8.ImmutableSeq.o(media.length, media))));
        }
    }

    @Test
    public void describeResponseLoadsPlayableTracks() {
        // Of six encodings only x-unknown yields no loader, leaving five wrappers; the range 0.5
        // to 10.5 gives 10.5 − 0.5 = 10 s, which is 10,000,000 µs of seekable, non-live timeline
        // published in a single update.
        rtsp.describe("npt=0.5-10.5", "H264", "x-unknown", "mpeg4-generic", "opus", "pcmu", "vp8");
        assertEquals(5, rtsp.period.rtspLoaderWrappers.size());
        o2.RtspLoaderWrapper third = (o2.RtspLoaderWrapper) rtsp.period.rtspLoaderWrappers.get(2);
        assertEquals(2, third.loadInfo.loadable.a);
        // Each loader reports to the period's own internal listener.
        assertSame(rtsp.period.internalListener, third.loader.callback);
        assertEquals(10_000_000, rtsp.source.timelineDurationUs);
        assertTrue(rtsp.source.timelineIsSeekable);
        assertFalse(rtsp.source.timelineIsLive);
        assertEquals(1, rtsp.source.timelineUpdates);
        assertTrue(rtsp.client.hasUpdatedTimelineAndTracks);
        assertNull(rtsp.listener.failure);
        Rtsp live = new Rtsp();
        // Without a range attribute the timeline is marked live.
        live.describe(null, "L16");
        assertTrue(live.source.timelineIsLive);
        Rtsp bad = new Rtsp();
        // A range that does not parse fails the listener with an SDP format error, and a
        // description with no playable encoding fails with No playable track.; either way no
        // loaders are built and the client is not marked updated.
        bad.describe("npt=abc", "H264");
        assertEquals("SDP format error.", bad.listener.failure.getMessage());
        Rtsp none = new Rtsp();
        none.describe("npt=0-", "x-unknown");
        assertEquals("No playable track.", none.listener.failure.getMessage());
        assertTrue(bad.period.rtspLoaderWrappers.isEmpty() && none.period.rtspLoaderWrappers.isEmpty());
        assertFalse(bad.client.hasUpdatedTimelineAndTracks || none.client.hasUpdatedTimelineAndTracks);
    }

    @Test
    public void pauseResponseReplaysPendingSeek() {
        // restartPlayback needs the client in state 2; it moves it to 1, and the 7,000,000 pending
        // seek leads to the asserted 7,000, one thousandth of it.
        rtsp.client.state = 2;
        rtsp.client.pendingSeekPositionUs = 7_000_000;
        rtsp.holder.restartPlayback();
        assertEquals(1, rtsp.client.state);
        assertEquals(7_000, rtsp.client.t);
        Rtsp noSeek = new Rtsp();
        noSeek.client.state = 2;
        noSeek.holder.restartPlayback();
        // Without a pending seek the value stays -1, and a second call, made after the state has
        // left 2, throws IllegalStateException.
        assertEquals(-1, noSeek.client.t);
        try {
            noSeek.holder.restartPlayback();
            fail("not paused");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void trackOutputs() {
        s2.SampleQueue queue = new s2.SampleQueue();
        // Tag 6 hands out the one given queue for every id and type; endTracks posts the period's
        // preparation, so prepared stays false until idle.
        TaggedHolder output = new TaggedHolder(6, queue, rtsp.period);
        assertSame(queue, output.track(0, 1));
        assertSame(queue, output.track(3, 2));
        output.endTracks();
        assertFalse(rtsp.period.prepared);
        idle();
        assertTrue(rtsp.period.prepared);

        s2.SampleQueue video = new s2.SampleQueue();
        // Tag 7 pairs the track types {1, 2, 2} with the queues by index and returns the first
        // match: type 2 first appears at index 1, giving video, and the absent type 3 gets a
        // DiscardingTrackOutput.
        TaggedHolder chunk = new TaggedHolder(7, new int[] {1, 2, 2}, new s2.SampleQueue[] {queue, video, queue});
        assertSame(video, chunk.getTrackOutput(2));
        assertTrue(chunk.getTrackOutput(3) instanceof a3.DiscardingTrackOutput);
    }

    @Test
    public void filteringParserKeepsRequestedStreams() throws IOException {
        n2.FilterableManifest manifest = new n2.FilterableManifest(asList("audio", "video", "text"));
        // The parser ignores its input and always returns the same three-stream manifest, so only
        // the filtering is under test.
        w2.Parser parser = (uri, input) -> manifest;
        a2.DataSourceInputStream input = new a2.DataSourceInputStream(new ByteArrayInputStream(new byte[0]));
        // Tag 8 keeps the streams at the given indices in the order given, so 2 then 0 pick text
        // then audio; an empty index list returns the parsed manifest itself.
        n2.FilterableManifest filtered = (n2.FilterableManifest) new TaggedHolder(8, parser, asList(2, 0)).parse(Uri.EMPTY, input);
        assertEquals(asList("text", "audio"), filtered.b);
        assertSame(manifest, new TaggedHolder(8, parser, emptyList()).parse(Uri.EMPTY, input));
    }

    @Test
    public void fontResultReachesCallback() {
        List<Object> told = new ArrayList<>();
        a1.FontRequestCallback callback = new a1.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                told.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                told.add(reason);
            }
        };
        // Tag 18 delivers results through the handler executor, so nothing reaches the callback
        // until the looper is idled; a typeface goes to onTypefaceRetrieved, while a null typeface
        // passes its reason, here -3, to onTypefaceRequestFailed.
        TaggedHolder request = new TaggedHolder(18, callback, new n0.HandlerExecutor(new Handler(Looper.getMainLooper())));
        request.notifyTypefaceResult(new o0.TypefaceResult(Typeface.DEFAULT_BOLD, 0));
        request.notifyTypefaceResult(new o0.TypefaceResult(null, -3));
        assertTrue(told.isEmpty());
        idle();
        assertEquals(asList(Typeface.DEFAULT_BOLD, -3), told);
    }

    @Test
    public void pendingTaskSourcesFail() {
        // Tag 27 keeps a map in secondary from each TaskCompletionSource to a flag.
        TaggedHolder listeners = new TaggedHolder(27);
        TaskCompletionSource marked = new TaskCompletionSource();
        TaskCompletionSource unmarked = new TaskCompletionSource();
        ((Map) listeners.secondary).put(marked, true);
        ((Map) listeners.secondary).put(unmarked, false);
        Status status = new Status(7, "network error");
        // Passing false fails only the sources flagged true, each with an ApiException carrying
        // the status; passing true reaches the false-flagged source too, whose message joins the
        // status code and message as 8: internal error.
        listeners.notifyListeners(false, status);
        assertSame(status, ((ApiException) marked.exception).getStatus());
        assertNull(unmarked.exception);
        listeners.notifyListeners(true, new Status(8, "internal error"));
        assertEquals("8: internal error", unmarked.exception.getMessage());
    }

    /**
     * In and Out are byte-array streams typed as the Source and Sink the socket hands out.
     */
    static final class In extends ByteArrayInputStream implements ce.Source {
        In(String data) {
            super(data.getBytes(US_ASCII));
        }
    }

    static final class Out extends ByteArrayOutputStream implements ce.Sink {
    }

    @Test
    public void socketOverExchange() throws IOException {
        In response = new In("response");
        Out request = new Out();
        // The socket's streams reach the exchange codec that the Exchange wraps, and the
        // TaggedHolder around the exchange exposes them again.
        p4.Exchange exchange = new p4.Exchange(new sd.ExchangeCodec(new ce.Socket() {
            public ce.Source getDataSource() {
                return response;
            }

            public ce.Sink getSink() {
                return request;
            }
        }));
        TaggedHolder socket = new TaggedHolder(exchange);
        // The five written bytes must pass through unchanged to request.
        socket.getSink().write("GET /".getBytes(US_ASCII), 0, 5);
        assertEquals("GET /", request.toString());
        assertEquals(5, exchange.a);
        byte[] buffer = new byte[16];
        int read = socket.getDataSource().read(buffer, 0, 16);
        assertEquals("response", new String(buffer, 0, read, US_ASCII));
        assertFalse(exchange.c);
        // This second read hits the end of the eight-byte response and returns -1; the exchange's
        // last two checks only hold after it.
        assertEquals(-1, socket.getDataSource().read(buffer, 0, 16));
        assertEquals(8, exchange.b);
        assertTrue(exchange.c);
    }

    @Test
    public void namedByteSources() throws IOException {
        byte[] bytes = {4, 5};
        // A byte array paired with a name hands back that very array, while tag 11 with a path
        // reads the file's bytes.
        TaggedHolder inMemory = new TaggedHolder(bytes, "avatar.png");
        assertEquals("avatar.png", inMemory.i());
        assertSame(bytes, inMemory.g(null));
        String path = folder.newFile("log.txt").getPath();
        Files.write(Paths.get(path), bytes);
        TaggedHolder onDisk = new TaggedHolder(11, path, null);
        assertEquals(path, onDisk.i());
        assertArrayEquals(bytes, (byte[]) onDisk.g(null));
        // SystemIdInfoDaoImpl built on the same path gives the path as its name and the same bytes
        // from runAsync.
        app.nativelib.SystemIdInfoDaoImpl named = new app.nativelib.SystemIdInfoDaoImpl(null, path, null);
        assertEquals(path, named.getName());
        assertArrayEquals(bytes, (byte[]) named.runAsync(null));
    }

    private static final String CREATE_WORK_PROGRESS = "CREATE TABLE WorkProgress (work_spec_id TEXT, progress BLOB)";
    private final List<String> ran = new ArrayList<>();

    /**
     * Each migration records its step as from->to in ran, in call order, and runs sql only when
     * one is given, so null leaves the schema untouched.
     */
    private q4.Migration migration(int from, int to, String sql) {
        return new q4.Migration(from, to) {
            @Override
            public void migrate(u4.FrameworkSQLiteDatabase db) {
                ran.add(from + "->" + to);
                if (sql != null) {
                    db.execSQL(sql);
                }
            }
        };
    }

    // Version 11 lacks WorkProgress.
    private void createOld(int version) {
        // Starts from the full current schema and drops WorkProgress. The WorkTag row lets tests
        // tell a migration, which keeps it, from a rebuild, which empties it; of the two triggers,
        // the upgrade removes room_fts_content_sync_tag and keeps keep_me.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("work.db"), null);
        WorkDatabaseOpenDelegate.createAllTables(new u4.FrameworkSQLiteDatabase(db));
        db.execSQL("DROP TABLE WorkProgress");
        db.execSQL("INSERT INTO WorkTag VALUES ('old', 'w0')");
        for (String trigger : new String[] {"room_fts_content_sync_tag", "keep_me"}) {
            db.execSQL("CREATE TRIGGER " + trigger + " AFTER DELETE ON WorkTag BEGIN SELECT 1; END");
        }
        // The version is stored as the SQLite user version, which open compares against its target
        // of 12.
        db.setVersion(version);
        db.close();
    }

    /**
     * Building the database here runs any upgrade at once; requireMigration decides whether a
     * missing path throws or falls back to a rebuild.
     */
    private WorkDatabase_Impl open(boolean requireMigration, q4.Migration... migrations) {
        return new WorkDatabase_Impl(new p4.DatabaseConfiguration(app, "work.db", new c2.MigrationContainer(migrations), requireMigration, false));
    }

    /**
     * Gathers the first column of every row as strings, closing the cursor before returning.
     */
    private static List<String> column(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void preferenceDependencyAndTagDaos() {
        WorkDatabase_Impl db = open(true);
        TaggedHolder preferences = new TaggedHolder(db, 20);
        // Tag 20 is the preference DAO: a stored long reads back, and a key never written reads as
        // null rather than a default.
        preferences.runInTransaction(new u5.TwoColumnEntity("reschedule_needed", 5L));
        assertEquals(Long.valueOf(5), preferences.getLongPreference("reschedule_needed"));
        assertNull(preferences.getLongPreference("last_cancel_all_time_ms"));

        TaggedHolder dependencies = new TaggedHolder(db, 0);
        // Tag 0 stores the dependent id first: b and c both depend on a, so a's dependents are b
        // then c, and a null id finds none.
        dependencies.runInTransaction(new u5.TwoColumnEntity("b", "a"));
        dependencies.runInTransaction(new u5.TwoColumnEntity("c", "a"));
        assertEquals(asList("b", "c"), dependencies.getDependentWorkSpecIds("a"));
        assertEquals(emptyList(), dependencies.getDependentWorkSpecIds(null));

        TaggedHolder tags = new TaggedHolder(db, 22);
        // Tag 22 stores a tag for a work id; a null id likewise returns an empty list.
        tags.runInTransaction(new u5.TwoColumnEntity("sync", "w1"));
        assertEquals(singletonList("sync"), tags.getTagsForWorkSpec("w1"));
        assertEquals(emptyList(), tags.getTagsForWorkSpec(null));
    }

    @Test
    public void upgradeMigratesValidatesAndWritesIdentity() {
        createOld(11);
        // The single 11->12 step adds WorkProgress; afterwards the database is at 12, the identity
        // row with id 42 is written, only keep_me survives and the old WorkTag row is kept.
        SQLiteDatabase db = open(true, migration(11, 12, CREATE_WORK_PROGRESS)).sqliteDatabase;
        assertEquals(12, db.getVersion());
        assertEquals(singletonList("11->12"), ran);
        assertEquals(singletonList("keep_me"), column(db, "SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        assertEquals(singletonList("c103703e120ae8cc73c9248622f3cd1e"), column(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
        assertEquals(singletonList("old"), column(db, "SELECT tag FROM WorkTag"));
    }

    @Test
    public void migrationStepsJumpAsFarAsPossible() {
        createOld(9);
        // From 9 the path takes the longest step that does not pass 12: 9->11 beats 9->10 and
        // 11->13 overshoots, so only 9->11 then 11->12 run.
        open(true, migration(9, 10, null), migration(9, 11, null), migration(11, 12, CREATE_WORK_PROGRESS),
                migration(11, 13, null));
        assertEquals(asList("9->11", "11->12"), ran);
    }

    @Test
    public void invalidMigrationIsRefused() {
        createOld(11);
        try {
            // A step that does not create WorkProgress leaves a schema that fails validation, and
            // the error names WorkProgress.
            open(true, migration(11, 12, null));
            fail("invalid schema");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle: WorkProgress"));
        }
    }

    @Test
    public void noPathRequiresMigrationOrFallsBack() {
        createOld(11);
        try {
            // With no 11->12 step, requiring migration throws; without the requirement the
            // database is rebuilt at 12, losing the old WorkTag row but passing schema validation.
            open(true);
            fail("no path");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("A migration from 11 to 12 was required but not found."));
        }
        SQLiteDatabase db = open(false).sqliteDatabase;
        assertEquals(12, db.getVersion());
        assertEquals(emptyList(), column(db, "SELECT tag FROM WorkTag"));
        assertTrue(WorkDatabaseOpenDelegate.onValidateSchema(new u4.FrameworkSQLiteDatabase(db)).isValid);
    }

    @Test
    public void deleteDatabaseFile() {
        File file = app.getDatabasePath("gone.db");
        SQLiteDatabase.openOrCreateDatabase(file, null).close();
        // The in-memory name and a blank path are ignored without touching any file; only a real
        // path deletes its file.
        TaggedHolder.deleteDatabaseFile(":MEMORY:");
        TaggedHolder.deleteDatabaseFile("  ");
        assertTrue(file.exists());
        TaggedHolder.deleteDatabaseFile(file.getPath());
        assertFalse(file.exists());
    }
}
