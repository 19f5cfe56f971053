/*
 * Gives two untyped slots, primary and secondary, an integer kind, and a role that depends on
 * which constructor filled them. Each method casts the slots to the types it needs without
 * checking. A holder must therefore come from a matching constructor. The database constructor
 * feeds the query, insert and migration methods, the context constructor feeds the wake-lock and
 * audio-routing methods, and the session constructor feeds playback restart. Only the
 * constructors, i and g read kind. The other methods go by slot contents. Several methods lock on
 * the holder or on the slot objects, and some replace secondary later, so the slots are shared
 * mutable state.
 */
package app.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Each interface method casts primary and secondary to the types it uses, so calling one on a
 * holder whose slots hold other types throws ClassCastException.
 */
public final class TaggedHolder implements o8.Provider, l5.Operation, w2.Parser, a3.ExtractorOutput, q9.b_2, m7.Factory, ce.Socket, u.f0_2 {

	/**
	 * Fixed at construction. Only the int-only and database constructors branch on it, and i and g
	 * read it at call time.
	 */
	public final int kind;
	/**
	 * Their meaning comes from the constructor used. updateWakeLock and handleAudioDevice fill
	 * secondary lazily, and releaseAudioCallback sets it back to null.
	 */
	public Object primary, secondary;

	/**
	 * Kind 15 gets two empty array maps, kind 27 two synchronized weak-key maps, and any other
	 * kind a live-data object in primary plus a settable future in secondary.
	 */
	public TaggedHolder(int kind) {
		this.kind = kind;
		switch (kind) {
			case 15:
				this.primary = new r.ArrayMap();
				this.secondary = new r.ArrayMap();
				break;
			case 27:
				// The synchronized wrapper locks on the map itself, which is the same object
				// notifyListeners synchronizes on while copying it.
				primary = Collections.synchronizedMap(new WeakHashMap());
				secondary = Collections.synchronizedMap(new WeakHashMap());
				break;
			default:
				primary = new androidx.lifecycle.MutableLiveData();
				secondary = new w5.SettableFuture();
				// Must run after both slots are assigned, because setLiveValue reads primary as
				// the live data and may complete the future in secondary.
				setLiveValue(l5.Operation.IN_PROGRESS);
				break;
		}
	}

	/**
	 * Leaves both slots null, and the boolean is not read.
	 */
	public TaggedHolder(int kind, boolean source) {
		this.kind = kind;
	}

	/**
	 * updateWakeLock and the audio-routing methods read primary as this Context and create
	 * whatever they keep in secondary on first use.
	 */
	public TaggedHolder(Context context, int kind) {
		this.kind = kind;
		this.primary = context;
	}

	/**
	 * Sets kind 4, keeps the session in secondary and puts a handler for the calling thread's
	 * looper in primary.
	 */
	public TaggedHolder(o2.RtspClient session) {
		this.kind = 4;
		this.secondary = session;
		this.primary = y1.Util.createHandlerForCurrentLooper(null);
	}

	/**
	 * Kinds 20, 21 and 22 select insert adapter variants 1, 3 and 5, and every other kind selects
	 * variant 0. The database always goes in primary, where the query methods and runInTransaction
	 * read it.
	 */
	public TaggedHolder(WorkDatabase_Impl database, int kind) {
		this.kind = kind;
		switch (kind) {
			case 20:
				this.primary = database;
				this.secondary = new u5.InsertAdapter(database, 1);
				break;
			case 21:
				this.primary = database;
				this.secondary = new u5.InsertAdapter(database, 3);
				break;
			case 22:
				this.primary = database;
				this.secondary = new u5.InsertAdapter(database, 5);
				break;
			default:
				this.primary = database;
				this.secondary = new u5.InsertAdapter(database, 0);
				break;
		}
	}

	public TaggedHolder(int kind, Object first, Object second) {
		this.kind = kind;
		this.primary = first;
		this.secondary = second;
	}

	// Same as the three-argument form, but with the two values stored the other way round.
	public TaggedHolder(int kind, Object second, Object first, boolean ignored) {
		this.kind = kind;
		this.secondary = second;
		this.primary = first;
	}

	/**
	 * Sets kind 24 and stores a fixed name string in secondary. The clock argument is not read.
	 */
	public TaggedHolder(a8.AbstractClientBuilder telemetry, o4.UptimeClock unused) {
		this.kind = 24;
		this.secondary = "ClientTelemetry.API";
		this.primary = telemetry;
	}

	/**
	 * Sets kind 12. extras must be a byte array or the cast throws, and g returns it for any kind
	 * other than 11.
	 */
	public TaggedHolder(Object extras, String category) {
		this.kind = 12;
		this.primary = category;
		this.secondary = (byte[]) extras;
	}

	/**
	 * Sets kind 14 and wraps the exchange codec's connection twice. Primary becomes the request
	 * sink and secondary the response source created with length -1, and these are what getSink
	 * and getDataSource return.
	 */
	public TaggedHolder(p4.Exchange target) {
		this.kind = 14;
		this.primary = new rd.RequestBodySink(target, ((sd.ExchangeCodec) target.e).d()
				.getSink());
		this.secondary = new rd.ResponseBodySource(target, ((sd.ExchangeCodec) target.e).d()
				.getDataSource(), -1L);
	}

	// Acquires the playback wake lock when enabled and awake, releases it otherwise.
	public static void updateWakeLock(TaggedHolder holder, boolean enabled, boolean stayAwake) {
		// Locking on the holder keeps lock creation and the acquire or release step from
		// interleaving between threads.
		synchronized (holder) {
			// The lock is created once, on the first enabled call, and reused afterwards.
			if (enabled && holder.secondary == null) {
				if (((Context) holder.primary).checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
					y1.Log.w("WakeLockManager",
							"WAKE_LOCK permission not granted, can't acquire wake lock for playback");
					// Returning here leaves secondary null, so the next enabled call checks the
					// permission again.
					return;
				}
				PowerManager powerManager = (PowerManager) ((Context) holder.primary).getSystemService(Context.POWER_SERVICE);
				if (powerManager == null) {
					y1.Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
					return;
				}
				PowerManager.WakeLock newLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
				holder.secondary = newLock;
				// With reference counting off, a single release undoes any number of earlier
				// acquires, so repeated calls with stayAwake true don't accumulate holds.
				newLock.setReferenceCounted(false);
			}
			PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.secondary;
			// Reached when disabled before any lock exists, or when creation returned early above.
			if (wakeLock == null) {
				return;
			}
			// enabled true with stayAwake false releases the lock but keeps it for reuse. enabled
			// false also releases it.
			if (enabled && stayAwake) {
				wakeLock.acquire();
			} else {
				wakeLock.release();
			}
		}
	}

	@Override
	public Object a_6() {
		// Resolves primary's provider now, but passes secondary through o8.DoubleCheck.lazy
		// instead of resolving it here.
		return new f1_2((p) ((o8.Provider) this.primary).a_6(), o8.DoubleCheck.lazy((z_2) this.secondary));
	}

	@Override
	public ce.Source getDataSource() {
		return (rd.ResponseBodySource) this.secondary;
	}

	@Override
	public ce.Sink getSink() {
		return (rd.RequestBodySink) this.primary;
	}

	@Override
	public String i() {
		// Both branches return primary cast to String, so a non-String primary throws for any
		// kind.
		switch (kind) {
			case 11:
				return (String) this.primary;
			default:
				return (String) this.primary;
		}
	}

	@Override
	public Object g(p9.ResumeCallback continuation) {
		switch (kind) {
			case 11: {
				// For kind 11 the work goes to the coroutine launcher on the blocking dispatcher
				// with this holder, and the launcher's result is returned. Other kinds return
				// secondary's bytes directly.
				return dd.CoroutineLauncher.runWithContext(kd.BlockingDispatcher.INSTANCE, new q9.RunAsyncBlock(this, null, 1), continuation);
			}
			default:
				return (byte[]) this.secondary;
		}
	}

	@Override
	public List d(Integer param1) {
		// Primary's list is fetched with null rather than param1, and param1 only reaches the
		// entries built from secondary's snapshot.
		List list = ((u.f0_2) this.primary).d(null);
		t.z0_2 snapshotList = (t.z0_2) this.secondary;
		int size = snapshotList.v;
		// A negative size returns primary's list unchanged, without reading the snapshot.
		if (size < 0) {
			return list;
		}

		return fc.CollectionsKt.plus(
				android.support.v4.media.session.c_2.e(
						snapshotList,
						param1,
						size,
						snapshotList.A(size, snapshotList.b)
				), list
		);
	}

	/**
	 * Returns null both when no row has the key and when the stored long_value is NULL, so callers
	 * can't tell the two apart.
	 */
	public Long getLongPreference(String param1) {
		WorkDatabase roomDatabase = (WorkDatabase_Impl) this.primary;

		p4.RoomStatement statement = p4.RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
		statement.bindString(1, param1);

		roomDatabase.assertNotSuspendingTransaction();
		Cursor cursor = roomDatabase.query(statement);
		try {
			if (cursor.moveToFirst() && !cursor.isNull(0)) {
				return cursor.getLong(0);
			} else {
				return null;
			}
		} finally {
			// Runs on every path, including exceptions from moveToFirst or getLong, so neither the
			// cursor nor the statement leaks.
			cursor.close();
			statement.release();
		}
	}

	public ArrayList getDependentWorkSpecIds(String param1) {
		WorkDatabase roomDatabase = (WorkDatabase_Impl) this.primary;

		p4.RoomStatement statement = p4.RoomStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
		// A null id is bound as SQL NULL, and since prerequisite_id=NULL is never true in SQL,
		// that call returns an empty list.
		if (param1 == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, param1);
		}
		roomDatabase.assertNotSuspendingTransaction();
		Cursor cursor = roomDatabase.query(statement);
		try {
			// Presized to the row count, then filled with one id per row in cursor order.
			ArrayList resultList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				resultList.add(cursor.getString(0));
			}
			return resultList;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	public ArrayList getTagsForWorkSpec(String param1) {
		WorkDatabase roomDatabase = (WorkDatabase_Impl) this.primary;

		// DISTINCT collapses repeated tags for the same work spec, so each tag appears once.
		p4.RoomStatement statement = p4.RoomStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
		if (param1 == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, param1);
		}
		roomDatabase.assertNotSuspendingTransaction();
		Cursor cursor = roomDatabase.query(statement);
		try {
			ArrayList resultList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				resultList.add(cursor.getString(0));
			}
			return resultList;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	/**
	 * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
	 * transaction back.
	 */
	public void runInTransaction(u5.TwoColumnEntity databaseWrapper) {
		WorkDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try {
			((u5.InsertAdapter) this.secondary).insert(databaseWrapper);
			roomDatabase.setTransactionSuccessful();
		} finally {
			roomDatabase.endTransaction();
		}
	}

	@Override
	public Object get() {
		// Each call builds a new event store with fresh clocks, the default config, the schema
		// manager from primary's provider, and secondary passed on as a provider without being
		// resolved.
		o4.WallTimeClock dbHelper = new o4.WallTimeClock(13);
		o4.UptimeClock urlHelper = new o4.UptimeClock(12);
		Object instance = ((dc.Provider) this.primary).get();
		dc.Provider idContext = (dc.Provider) this.secondary;
		r7.SchemaManager helper = (r7.SchemaManager) instance;
		r7.EventStoreConfig providerStore = r7.EventStoreConfig.DEFAULT;
		return new r7.SQLiteEventStore(dbHelper, urlHelper, providerStore, helper, idContext);
	}

	public void setLiveValue(r8.OperationState value) {
		androidx.lifecycle.LiveData liveData = (androidx.lifecycle.MutableLiveData) this.primary;
		boolean notify;
		synchronized (liveData.dataLock) {
			// Only a call that finds pendingData equal to NOT_SET posts the runnable. Further calls
			// before pendingData is reset just overwrite it, so a burst of values posts once.
			notify = liveData.pendingData == androidx.lifecycle.LiveData.NOT_SET;
			liveData.pendingData = value;
		}
		// The post happens outside dataLock.
		if (notify) {
			n.ArchTaskExecutor taskExecutor = n.ArchTaskExecutor.getInstance();
			androidx.lifecycle.PostValueRunnable postValueRunnable = liveData.postValueRunnable;
			n.DefaultTaskExecutor mainThreadExecutor = taskExecutor.delegate;
			// Lazily creates the main-thread handler before posting to it.
			if (mainThreadExecutor.mainHandler == null) {
				Object lock = mainThreadExecutor.lock;
				synchronized (lock) {
					// Rechecked under the lock, so two racing threads create only one handler.
					if (mainThreadExecutor.mainHandler == null) {
						mainThreadExecutor.mainHandler = n.DefaultTaskExecutor.createAsync(Looper.getMainLooper());
					}
				}
			}
			// Posts the runnable held by the live data, which is the same object on every call.
			mainThreadExecutor.mainHandler.post(postValueRunnable);
		}

		// Only these two value types reach secondary: a success is passed whole, a failure passes
		// only its throwable.
		if (value instanceof l5.OperationSuccess) {
			((w5.SettableFuture) this.secondary).set((l5.OperationSuccess) value);
		} else if (value instanceof l5.OperationFailure) {
			l5.OperationFailure failure = (l5.OperationFailure) value;
			((w5.SettableFuture) this.secondary).setException(failure.throwable);
		}
	}

	public void prepareTracks(TaggedHolder taggedHolder) {
		o2.RtspClient rtspClient = (o2.RtspClient) this.secondary;
		o2.RtspSessionTiming timing = o2.RtspSessionTiming.DEFAULT;
		// taggedHolder carries the RTSP headers in primary and the session description in
		// secondary.
		String rangeValue = (String) ((o2.SessionDescription) taggedHolder.secondary).attributes.get("range");
		// With no range attribute the default timing is used.
		if (rangeValue != null) {
			try {
				timing = o2.RtspSessionTiming.parseTiming(rangeValue);
			} catch (v1.ParserException e) {
				// A malformed range aborts before any track is added, and hasUpdatedTimelineAndTracks stays unchanged.
				rtspClient.sessionInfoListener.onSessionTimelineRequestFailed("SDP format error.", e);
				return;
			}
		}
		Uri uri = rtspClient.uri;

		// Starts with room for 4 tracks and grows only when expandedCapacity reports more than the
		// current length.
		w8.CollectionUtil.checkNonNegative(4, "initialCapacity");
		Object[] tempTracks = new Object[4];
		int trackCount = 0;
		for (int i = 0; i < ((o2.SessionDescription) taggedHolder.secondary).mediaDescriptionList.d; ++i) {
			o2.MediaDescription mediaDescription = (o2.MediaDescription) ((o2.SessionDescription) taggedHolder.secondary).mediaDescriptionList.get(i);
			int trackType;
			// Upper-casing makes the match ignore case, and any encoding not listed maps to -1.
			switch (tls.Util.toUpperCaseAscii(mediaDescription.rtpMapAttribute.mediaEncoding)) {
				case "MPEG4-GENERIC":
					trackType = 0;
					break;
				case "L8":
					trackType = 1;
					break;
				case "AC3":
					trackType = 2;
					break;
				case "AMR":
					trackType = 3;
					break;
				case "L16":
					trackType = 4;
					break;
				case "VP8":
					trackType = 5;
					break;
				case "VP9":
					trackType = 6;
					break;
				case "H264":
					trackType = 7;
					break;
				case "H265":
					trackType = 8;
					break;
				case "OPUS":
					trackType = 9;
					break;
				case "PCMA":
					trackType = 10;
					break;
				case "PCMU":
					trackType = 11;
					break;
				case "MP4A-LATM":
					trackType = 12;
					break;
				case "AMR-WB":
					trackType = 13;
					break;
				case "MP4V-ES":
					trackType = 14;
					break;
				case "H263-1998":
					trackType = 15;
					break;
				case "H263-2000":
					trackType = 16;
					break;
				default:
					trackType = -1;
					break;
			}

			// Every recognised type takes the same path. Only -1 falls through, so that media
			// description adds no track.
			switch (trackType) {
				case 0: // mpeg4-generic
				case 1: // l8
				case 2: // ac3
				case 3: // amr
				case 4: // l16
				case 5: // vp8
				case 6: // vp9
				case 7: // h264
				case 8: // h265
				case 9: // opus
				case 10: // pcma
				case 11: // pcmu
				case 12: // mp4a-latm
				case 13: // amr-wb
				case 14: // mp4v-es
				case 15: // h263-1998
				case 16: // h263-2000
					o2.RtspMediaTrack wrappedTrack = new o2.RtspMediaTrack((o2.RtspHeaders) taggedHolder.primary, mediaDescription, uri);
					// With 4 tracks already stored, desiredSize is 5, and the array is copied only
					// if the estimate exceeds 4.
					int desiredSize = trackCount + 1;
					int newCapacityEstimate = w8.ImmutableCollectionBuilder.expandedCapacity(tempTracks.length, desiredSize);
					if (newCapacityEstimate > tempTracks.length) {
						tempTracks = Arrays.copyOf(tempTracks, newCapacityEstimate);
					}
					tempTracks[trackCount] = wrappedTrack;
					++trackCount;
					break;
			}
		}

		// Only the first trackCount slots are used, so spare capacity left by growth is ignored.
		w8.BuiltList wrappedTracks = w8.ImmutableSeq.o(trackCount, tempTracks);
		boolean empty = wrappedTracks.isEmpty();
		f2.InternalListener listener = rtspClient.sessionInfoListener;
		// If no encoding was recognised, the error is reported and hasUpdatedTimelineAndTracks
		// stays unchanged.
		if (empty) {
			listener.onSessionTimelineRequestFailed("No playable track.", null);
			return;
		}

		// Dereferences the listener, so a null listener throws here before any loader starts.
		listener.getClass();
		long endPositionMs = timing.stopTimeMs;
		// Only this exact value counts as an unspecified end, and every other stop time is treated
		// as specified.
		boolean endPositionSpecified = endPositionMs != -9223372036854775807L;
		o2.RtspMediaPeriod period = (o2.RtspMediaPeriod) listener.owner;

		for (int i = 0; i < wrappedTracks.d; ++i) {
			o2.RtspMediaTrack track = (o2.RtspMediaTrack) wrappedTracks.get(i);
			// Each wrapper gets its index i, is added to the period, and starts loading at once
			// with the period's internal listener.
			o2.RtspLoaderWrapper loaderWrapper = new o2.RtspLoaderWrapper(period, track, i, period.rtpDataChannelFactory);
			period.rtspLoaderWrappers.add(loaderWrapper);
			o2.RtpDataLoadable loadable = loaderWrapper.loadInfo.loadable;
			f2.InternalListener callback = period.internalListener;
			loaderWrapper.loader.startLoading(loadable, callback, 0);
		}

		o2.RtspMediaSource source = (o2.RtspMediaSource) period.listener.owner;
		// For a range of 10000 to 40000 ms this gives 30000 ms, which is stored as 30000000
		// microseconds.
		long durationMs = endPositionMs - timing.startTimeMs;
		source.timelineDurationUs = y1.Util.msToUs(durationMs);
		// Seekable and live are always set opposite each other.
		source.timelineIsSeekable = endPositionSpecified;
		source.timelineIsLive = !endPositionSpecified;
		source.timelineIsPlaceholder = false;
		source.updateTimeline();

		// Set only after every track is registered and the source has published its timeline.
		rtspClient.hasUpdatedTimelineAndTracks = true;
	}

	@Override
	public Object parse(Uri uri, a2.DataSourceInputStream networkRequest) throws IOException {
		// Primary does the parsing. If secondary's list is non-null and non-empty, the result is
		// then replaced by its copy over that list.
		n2.FilterableManifest rangedDataSource = (n2.FilterableManifest) ((w2.Parser) this.primary).parse(uri, networkRequest);

		List requestProperties = (List) this.secondary;
		if (requestProperties != null && !requestProperties.isEmpty()) {
			rangedDataSource = (n2.FilterableManifest) rangedDataSource.copy(requestProperties);
		}

		return rangedDataSource;
	}

	@Override
	public void seekMap(a3.SeekMap param1) {

	}

	public a3.TrackOutput getTrackOutput(int trackType) {
		// Primary's types and secondary's queues are parallel arrays, and the first matching index
		// picks the queue. With types {1, 2}, trackType 2 returns secondary[1].
		for (int i = 0; i < ((int[]) this.primary).length; ++i) {
			if (trackType == ((int[]) this.primary)[i]) {
				return ((s2.SampleQueue[]) this.secondary)[i];
			}
		}
		// An unmatched type is logged and gets a fresh a3.DiscardingTrackOutput rather than null.
		y1.Log.e("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
		return new a3.DiscardingTrackOutput();
	}

	@Override
	public a3.TrackOutput track(int trackType, int subTrack) {
		// Returns primary's queue whatever trackType and subTrack are.
		return (s2.SampleQueue) this.primary;
	}

	public void restartPlayback() {
		o2.RtspClient rtspClient = (o2.RtspClient) this.secondary;
		// Expects state 2 on entry.
		android.support.v4.media.session.c_2.u(rtspClient.state == 2);
		// State and r are reset before any pending seek is replayed.
		rtspClient.state = 1;
		rtspClient.r = false;
		long nextSeekTimeUs = rtspClient.pendingSeekPositionUs;
		// The pending seek is replayed only when pendingSeekPositionUs holds a value other than the marker.
		if (nextSeekTimeUs != -9223372036854775807L) {
			// The stored position is in microseconds, so 5000000 becomes a 5000 ms start.
			rtspClient.startPlayback(y1.Util.usToMs(nextSeekTimeUs));
		}
	}

	@Override
	public void endTracks() {
		o2.RtspMediaPeriod period = (o2.RtspMediaPeriod) this.secondary;
		// Posting defers the finishing check to the period's handler instead of running it on this
		// call.
		period.handler.post(new o2.MaybeFinishPrepareRunnable(period, 0));
	}

	public void notifyTypefaceResult(o0.TypefaceResult result) {
		n0.HandlerExecutor executor = (n0.HandlerExecutor) this.secondary;

		a1.FontRequestCallback callback = (a1.FontRequestCallback) this.primary;

		int resultCode = result.result;
		// Code 0 posts the typeface to the callback through the executor. Any other code posts a
		// failure runnable carrying that code.
		if (resultCode == 0) {
			Typeface typeface = result.typeface;
			executor.execute(
					new com.tencent.bugly.proguard.b0_2(
							24,
							callback,
							typeface,
							false
					)
			);
		} else {
			executor.execute(new b1.FontRequestFailureRunnable(callback, resultCode));
		}
	}

	public void handleAudioDevice(aa.RouteRequest route, rc.Function0 callback) {
		// A route that needs no routing completes immediately, and any existing SCO manager is left alone.
		if (!route.needsRouting) {
			callback.invoke();
			return;
		}

		AudioDeviceInfo destination = route.destination;
		if (destination != null) {
			// A non-SCO destination tears down any existing SCO manager before completing. A null
			// destination goes on to the SCO path below.
			if (destination.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
				releaseAudioCallback();
				callback.invoke();
				return;
			}
		}

		// Only the first SCO request creates the manager, and its callback is deferred to
		// u3.ScoCallbackAdapter. Later requests complete immediately.
		if (this.secondary == null) {
			w9.BluetoothScoManager scoManager = new w9.BluetoothScoManager((Context) this.primary);
			secondary = scoManager;
			scoManager.start(new u3.ScoCallbackAdapter(callback));
			return;
		}

		// A manager already exists here, so the callback runs at once without starting another.
		callback.invoke();
	}

	public void releaseAudioCallback() {
		w9.BluetoothScoManager manager = (w9.BluetoothScoManager) secondary;
		if (manager != null) {
			// The device callback and the receiver are each unregistered only if registered, and
			// their fields are cleared, so a second call unregisters nothing twice.
			manager.stop();
			e2.ScoDeviceCallback callback = manager.deviceCallback;
			if (callback != null) {
				manager.audioManager.unregisterAudioDeviceCallback(callback);
				manager.deviceCallback = null;
			}

			manager.pendingCallback = null;
			manager.scoRequested = false;
			if (manager.receiverRegistered) {
				manager.context.unregisterReceiver(manager);
				manager.receiverRegistered = false;
			}
		}
		// With no manager this is the only effect. Clearing it lets the next SCO request in
		// handleAudioDevice create a fresh manager.
		secondary = null;
	}

	public static void deleteDatabaseFile(String fileName) {
		// The name ":memory:" in any letter case, and names that are blank after trimming, point
		// to no file, so nothing is deleted.
		if (fileName.equalsIgnoreCase(":memory:")
				|| fileName.trim().length() == 0) {
			return;
		}
		Log.w("SupportSQLite", "deleting the database file: " + fileName);
		try {
			SQLiteDatabase.deleteDatabase(new File(fileName));
		} catch (Exception e) {
			Log.w("SupportSQLite", "delete failed: ", e);
		}
	}

	public void notifyListeners(boolean notifyAll, Status status) {
		Map resultListeners;
		synchronized (primary) {
			// Both maps are copied under their own locks, so the loops below run on snapshots
			// without holding either lock.
			resultListeners = new HashMap((Map) primary);
		}
		Map statusListeners;
		synchronized (secondary) {
			statusListeners = new HashMap((Map) secondary);
		}

		for (Map.Entry entry : (Set<Map.Entry>) resultListeners.entrySet()) {
			// With notifyAll false, only entries whose value is true are handled.
			if (!notifyAll) {
				if (!(Boolean) entry.getValue()) {
					continue;
				}
			}
			entry.getKey().getClass();
			io.flutter.plugin.editing.a_2.g();
			return;
		}
		for (Map.Entry entry : (Set<Map.Entry>) statusListeners.entrySet()) {
			if (!notifyAll) {
				if (!(Boolean) entry.getValue()) {
					continue;
				}
			}
			TaskCompletionSource taskSource = (TaskCompletionSource) entry.getKey();
			// Each selected task fails with an ApiException built from status, and trySetException
			// leaves tasks that are already complete unchanged.
			taskSource.trySetException(new ApiException(status));
		}
	}

	public void createRoomMasterTable(u4.FrameworkSQLiteDatabase db) {
		db.execSQL(
				"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
						+ "identity_hash TEXT)");
		// INSERT OR REPLACE on the fixed id 42 keeps a single row and overwrites its hash on each
		// call.
		db.execSQL(
				"INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
						+ " VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
	}

	public void migrate(u4.FrameworkSQLiteDatabase db, int fromVersion, int toVersion) {
		WorkDatabaseOpenDelegate delegate = (WorkDatabaseOpenDelegate) this.secondary;
		p4.DatabaseConfiguration configuration = (p4.DatabaseConfiguration) this.primary;
		if (configuration != null) {
			c2.MigrationContainer migrationContainer = configuration.migrationContainer;
			migrationContainer.getClass();
			List migrations;
			// Walks the registered migrations step by step from the start version towards the target.
			findPath:
			{
				// Upgrading 2 to 5 with steps 2→3, 2→4 and 4→5 works like this. The descending
				// scan from 2 picks 4, the largest target not above 5, and then takes 4→5, giving
				// the path [2→4, 4→5]. Downgrades scan ascending instead, taking the smallest
				// target still at or above toVersion.
				if (fromVersion != toVersion) {
					boolean upgrade = toVersion > fromVersion;
					ArrayList path = new ArrayList();
					int current = fromVersion;
					while (upgrade ? current < toVersion : current > toVersion) {
						TreeMap targets = (TreeMap) migrationContainer.migrations.get(current);
						if (targets != null) {
							Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
							boolean found = false;
							while (iterator.hasNext()) {
								Integer target = (Integer) iterator.next();
								int targetVersion = target;
								if (upgrade
										? targetVersion <= toVersion && targetVersion > current
										: targetVersion >= toVersion && targetVersion < current) {
									path.add(targets.get(target));
									found = true;
									current = targetVersion;
									break;
								}
							}
							if (found) {
								continue;
							}
						}
						// A version with no usable step sets migrations to null, which skips to
						// the destructive check below.
						migrations = null;
						break findPath;
					}
					migrations = path;
				} else {
					// Equal versions need no steps. The empty list still goes through trigger
					// cleanup and validation.
					migrations = Collections.EMPTY_LIST;
				}
			}
			if (migrations != null) {
				ArrayList triggers = new ArrayList();
				// Trigger names are collected first and dropped in a second loop, so the cursor is
				// closed before any DROP runs.
				Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
				try {
					while (cursor.moveToNext()) {
						triggers.add(cursor.getString(0));
					}
				} finally {
					cursor.close();
				}
				for (Object trigger : triggers) {
					String triggerName = (String) trigger;
					if (triggerName.startsWith("room_fts_content_sync_")) {
						db.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
					}
				}
				// Steps run in path order, each on the same database.
				for (q4.Migration migration : (List<q4.Migration>) migrations) {
					migration.migrate(db);
				}
				// Only a schema that validates after all steps gets its master-table identity
				// rewritten.
				p4.ValidationResult validation = WorkDatabaseOpenDelegate.onValidateSchema(db);
				if (validation.isValid) {
					createRoomMasterTable(db);
					return;
				}
				io.flutter.plugin.editing.a_2.v(validation.expectedFoundMsg, "Migration didn't properly handle: ");
				return;
			}
		}
		// Destructive fallback: recreate all tables when no migration is required.
		if (configuration != null && ((fromVersion > toVersion && configuration.allowDestructiveMigrationOnDowngrade) || !configuration.requireMigration)) {
			db.execSQL("DROP TABLE IF EXISTS `Dependency`");
			db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
			db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
			db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
			db.execSQL("DROP TABLE IF EXISTS `WorkName`");
			db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
			db.execSQL("DROP TABLE IF EXISTS `Preference`");
			WorkDatabase database = (WorkDatabase_Impl) delegate.database;
			List callbacks = database.callbacks;
			if (callbacks != null) {
				int size = callbacks.size();
				for (int index = 0; index < size; index++) {
					((m5.DatabaseCallback) database.callbacks.get(index)).getClass();
				}
			}
			// Recreates every dropped table, so the database ends with the full schema and no
			// rows.
			WorkDatabaseOpenDelegate.createAllTables(db);
			return;
		}
		// A null configuration also ends here, as does a required migration with no path and no
		// destructive allowance.
		a3.a_2.s(l.f0_2.e("A migration from ", fromVersion, " to ", toVersion,
				" was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
	}
}
