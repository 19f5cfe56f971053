/*
 * Drives AssetPackService and DeferredUninstaller against an in-memory AssetModuleService and
 * SplitInstallService, checking both the request each remote call sends and how each answer
 * settles the caller's TaskCompletion. Each test builds tasks through run, which submits them to
 * the owning service manager, then inspects the store's recorded calls, its session states or the
 * completion itself. setUp gives every test one stored session (id 7, module pack) and one
 * installed split (feature). The temporary folder doubles as the store's file root for chunk
 * files.
 */
package app.assetpacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.tasks.TaskCompletion;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playstore.AssetModuleService;
import playstore.SplitInstallService;
import splitinstall.InstallServiceException;
import tasks.DeferredUninstaller;

/** Remote calls go through the proxies to the Play Store stand-ins, which answer through the callback binders. */
@RunWith(RobolectricTestRunner.class)
public class AssetPackServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private AssetModuleService store;
    private AssetPackService service;
    private SplitInstallService splits;
    private DeferredUninstaller uninstaller;

    @Before
    public void setUp() throws Exception {
        store = new AssetModuleService(folder.getRoot());
        Bundle state = new Bundle();
        state.putInt("session_id", 7);
        state.putString("module_name", "pack");
        state.putInt("status", 2);
        // Session 7 is the one every call below targets; ids with no entry here, such as 9, are
        // how the tests provoke error answers.
        store.sessions.put(7, state);
        // The service talks to the store object directly; aRemoteFailureFailsTheTask swaps in a
        // Binder that throws, to reach the failure path.
        service = new AssetPackService(context, store);
        splits = new SplitInstallService();
        splits.installed.add("feature");
        // The uninstaller has its own service manager, so run must submit uninstall tasks there
        // rather than to the asset service's.
        uninstaller = new DeferredUninstaller(context, splits);
    }

    /**
     * Maps a call name to the task that makes it: the last int argument picks the variant within
     * AssetPackRunnable or ChunkTask, and any name not listed, such as failed, falls to
     * SessionFailedTask. For transferred, chunk and the default, extra must be an Integer session
     * id or the cast throws. The same completion goes into the task twice and is also handed to
     * submit.
     */
    private TaskCompletion run(String call, Object extra) {
        TaskCompletion completion = new TaskCompletion();
        app.core.AbstractTask task;
        switch (call) {
            case "cancel": task = new AssetPackRunnable(service, completion, extra, completion, 0); break;
            case "sync": task = new AssetPackRunnable(service, completion, extra, completion, 1); break;
            case "uninstall": task = new AssetPackRunnable(uninstaller, completion, extra, completion, 2); break;
            case "transferred": task = new ChunkTask(service, completion, (Integer) extra, "pack", "slice", 3, completion, 0); break;
            case "chunk": task = new ChunkTask(service, completion, (Integer) extra, "pack", "slice", 3, completion, 1); break;
            default: task = new SessionFailedTask(service, completion, (Integer) extra, completion);
        }
        (call.equals("uninstall") ? uninstaller.serviceManager : service.serviceManager).submit(task, completion);
        return completion;
    }

    /**
     * Reads the newest entry in store.calls, so it must follow at least one call; besides the
     * transaction code it checks that every call carries the app's package name.
     */
    private Bundle lastCall(int code) {
        Bundle call = store.calls.get(store.calls.size() - 1);
        assertEquals(code, call.getInt("code"));
        assertEquals(context.getPackageName(), call.getString("package_name"));
        return call;
    }

    /**
     * getResult on a failed task throws RuntimeExecutionException and this returns the exception
     * inside it; a task that succeeds returns normally and falls through to the AssertionError.
     */
    private static Exception failure(TaskCompletion completion) {
        try {
            completion.task.getResult();
        } catch (RuntimeExecutionException e) {
            return (Exception) e.getCause();
        }
        throw new AssertionError("task did not fail");
    }

    /**
     * Each step asserts on lastCall right after run, relying on the store having recorded the call
     * by the time submit returns; the codes pair up as transferred 6, notifyModuleCompleted 7,
     * failed 9, sync 5, chunk 11 and cancel 14.
     */
    @Test
    public void eachRemoteCallReachesTheServiceWithItsCodeAndBundle() throws Exception {
        run("transferred", 7);
        Bundle request = lastCall(6).getBundle("request");
        assertEquals(7, request.getInt("session_id"));
        assertEquals("pack", request.getString("module_name"));
        assertEquals("slice", request.getString("slice_id"));
        assertEquals(3, request.getInt("chunk_number"));
        // Besides sending the request, each call moves session 7's stored status, which the later
        // steps carry on through COMPLETED, FAILED and CANCELED.
        assertEquals(AssetModuleService.TRANSFERRING, store.sessions.get(7).getInt("status"));

        service.notifyModuleCompleted(7, 0, "pack");
        assertEquals("pack", lastCall(7).getBundle("request").getString("module_name"));
        assertEquals(AssetModuleService.COMPLETED, store.sessions.get(7).getInt("status"));

        run("failed", 7);
        assertEquals(7, lastCall(9).getBundle("request").getInt("session_id"));
        assertEquals(AssetModuleService.FAILED, store.sessions.get(7).getInt("status"));

        HashMap<String, Long> versions = new HashMap<>();
        versions.put("pack", 1L);
        run("sync", versions);
        assertEquals(versions, lastCall(5).getBundle("request").getSerializable("pack_versions"));

        run("chunk", 7);
        assertEquals(3, lastCall(11).getBundle("request").getInt("chunk_number"));

        // cancel takes a list of module names and sends them as a list of bundles under modules,
        // not inside request.
        run("cancel", Arrays.asList("pack"));
        assertEquals("pack", ((Bundle) lastCall(14).getParcelableArrayList("modules").get(0)).getString("module_name"));
        assertEquals(AssetModuleService.CANCELED, store.sessions.get(7).getInt("status"));

        // uninstall needs an ArrayList and reaches SplitInstallService rather than the asset
        // store, so its effect is checked through splits.
        run("uninstall", new ArrayList<>(Arrays.asList("feature")));
        assertTrue(splits.deferredUninstalls.contains("feature"));
        assertEquals(11003, splits.playcoreVersionCode);
        // Every answer released its task.
        assertTrue(service.serviceManager.pendingTasks.isEmpty());
        assertTrue(uninstaller.serviceManager.pendingTasks.isEmpty());
    }

    /**
     * Every remote call made over a Binder whose onTransact throws DeadObjectException must fail
     * its completion with a RuntimeException wrapping that exception.
     */
    @Test
    public void aRemoteFailureFailsTheTask() {
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        };
        service = new AssetPackService(context, dead);
        uninstaller = new DeferredUninstaller(context, dead);
        run("uninstall", new ArrayList<>());
        // The loop passes a HashMap for sync and session id 7 for the rest, since the other tasks
        // cast extra to Integer.
        for (String call : new String[] {"sync", "chunk", "transferred", "failed"}) run(call, call.equals("sync") ? new HashMap<>() : 7);
        run("cancel", Arrays.asList("pack"));
        service.notifyModuleCompleted(7, 2, "pack");
        // Failed completions stay in pendingTasks, unlike answered ones, so the two managers'
        // lists together hold every failed call.
        List<TaskCompletion> failed = new ArrayList<>(service.serviceManager.pendingTasks);
        failed.addAll(uninstaller.serviceManager.pendingTasks);
        // Seven is one per call: uninstall, the four loop calls, cancel and notifyModuleCompleted.
        assertEquals(7, failed.size());
        for (TaskCompletion completion : failed) {
            assertTrue(failure(completion) instanceof RuntimeException);
            assertTrue(failure(completion).getCause() instanceof DeadObjectException);
        }
    }

    @Test
    public void eachCallbackCompletesTheRightTask() throws Exception {
        Bundle other = new Bundle();
        other.putInt("session_id", 8);
        other.putString("module_name", "other");
        // A second stored session gives the sync answer something to leave out: with sessions 7
        // and 8 stored, only session 7 comes back.
        store.sessions.put(8, other);
        HashMap<String, Long> versions = new HashMap<>();
        versions.put("pack", 1L);
        List states = (List) run("sync", versions).task.getResult();
        assertEquals(1, states.size());
        assertEquals(7, ((Bundle) states.get(0)).getInt("session_id"));

        // The file sits at root/7/pack/slice/3, the session, module, slice and chunk number that
        // run passes to ChunkTask; the returned descriptor must expose its three bytes.
        File chunk = new File(folder.getRoot(), "7/pack/slice/3");
        chunk.getParentFile().mkdirs();
        Files.write(chunk.toPath(), new byte[] {1, 2, 3});
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) run("chunk", 7).task.getResult();
        try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            assertEquals(3, in.available());
        }

        // A successful uninstall completes with a null result.
        TaskCompletion uninstall = run("uninstall", new ArrayList<>(Arrays.asList("feature")));
        assertTrue(uninstall.task.isSuccessful());
        assertNull(uninstall.task.getResult());
        // Notifications release their task but leave it pending.
        assertFalse(run("transferred", 7).task.complete);
    }

    @Test
    public void errorsFailTheTaskWithTheirCodes() {
        // Session 9 has no chunk file, so the task fails with an AssetModuleException carrying
        // INVALID_REQUEST.
        Exception missingChunk = failure(run("chunk", 9));
        assertEquals(AssetModuleException.class, missingChunk.getClass());
        assertEquals(AssetModuleService.INVALID_REQUEST, ((AssetModuleException) missingChunk).errorCode);
        // Uninstalling a module that splits never installed fails with MODULE_UNAVAILABLE and
        // queues no deferred uninstall.
        Exception notInstalled = failure(run("uninstall", new ArrayList<>(Arrays.asList("absent"))));
        assertEquals(SplitInstallService.MODULE_UNAVAILABLE, ((InstallServiceException) notInstalled).errorCode);
        assertFalse(splits.deferredUninstalls.contains("absent"));
        // Error answers still release their tasks from pendingTasks.
        assertTrue(service.serviceManager.pendingTasks.isEmpty());
    }

    @Test
    public void moduleCompletedRetriesOnErrorAndNeverFails() {
        // Session 9 is unknown to the store, and the test counts three code-7 calls: the
        // notification retries instead of failing and leaves nothing pending.
        service.notifyModuleCompleted(9, 2, "pack");
        int calls = 0;
        for (Bundle call : store.calls) {
            calls += call.getInt("code") == 7 ? 1 : 0;
        }
        assertEquals(3, calls);
        assertTrue(service.serviceManager.pendingTasks.isEmpty());
    }

    @Test
    public void keepAliveReleasesTheKeepAliveTask() throws Exception {
        TaskCompletion completion = new TaskCompletion();
        // The completion is registered by hand in keepAliveManager, since no remote call is made
        // that would register it.
        service.keepAliveManager.pendingTasks.add(completion);
        ChunkFileDescriptorCallback callback = new ChunkFileDescriptorCallback(service, completion, 0);
        // The parcel is laid out as the callback reads it: the interface token, then an int 1
        // marking that a non-null parcelable follows, then the bundle with keep_alive set.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(AssetModuleService.CALLBACK);
        Bundle bundle = new Bundle();
        bundle.putBoolean("keep_alive", true);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Code 11 with keep_alive removes the keep-alive task but leaves the completion itself
        // unfinished.
        assertTrue(callback.transact(11, data, null, 0));
        assertTrue(service.keepAliveManager.pendingTasks.isEmpty());
        assertFalse(completion.task.complete);
        // An unknown code is left unhandled.
        data.setDataPosition(0);
        data.writeInterfaceToken(AssetModuleService.CALLBACK);
        assertFalse(callback.transact(99, data, null, 0));
        data.recycle();
    }
}
