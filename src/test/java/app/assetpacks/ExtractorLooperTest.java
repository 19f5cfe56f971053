/*
 * Covers pieces of the extraction pipeline one at a time: ExtractorLooper.markFailed over a
 * TaskRunner's sessions, the ConfigProvider and ProviderFactory selectors, PackageVersionCache's
 * lookup, ModuleTracker registration and the fields of the extraction records. Each test builds
 * its objects directly, with Robolectric's package manager shadow supplying package info and
 * metadata, and no state is shared between tests.
 */
package app.assetpacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.common.ArgumentsHolder;
import app.context.ContextHolder;
import app.core.Provider;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.UninstallProvider;

@RunWith(RobolectricTestRunner.class)
public class ExtractorLooperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void markFailedSetsTheSessionFailedAndPushesItsStatusToItsPacks() {
        TaskRunner runner = new TaskRunner();
        TaskRunner.Session session = new TaskRunner.Session();
        session.packs.put("pack", new TaskRunner.State());
        runner.sessions.put(3, session);
        // Only the runner is given, so markFailed must reach the session and its packs without the
        // other eight collaborators.
        ExtractorLooper looper = new ExtractorLooper(runner, null, null, null, null, null, null, null, null);
        looper.markFailed(3, new Exception("disk full"));
        // markFailed writes the same status to the session's state and to each of its packs.
        assertEquals(5, session.state.status);
        assertEquals(5, session.packs.get("pack").status);
        // An unknown session is only logged, and the lock is released either way.
        looper.markFailed(4, new Exception("disk full"));
        assertFalse(runner.lock.isLocked());
        assertFalse(looper.running.get());
    }

    @Test
    public void providersGiveWhatTheyAreAskedFor() throws Exception {
        // The int selector picks what ConfigProvider returns: 0 a PackStateCache and 1 a
        // PackageVersionCache, both on the module's context, and 2 the local_testing_dir string
        // from application metadata, null while it is unset.
        AssetPackModule module = new AssetPackModule(new ContextHolder(context));
        assertSame(context, ((PackStateCache) new ConfigProvider(module, 0).get()).context);
        assertSame(context, ((PackageVersionCache) new ConfigProvider(module, 1).get()).context);
        assertNull(new ConfigProvider(module, 2).get());
        Bundle metaData = new Bundle();
        metaData.putString("local_testing_dir", "local");
        // The metadata goes into the shadow's stored package info, so a ConfigProvider built
        // afterwards sees it without reinstalling the app.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("local", new ConfigProvider(module, 2).get());

        PackageInfoHolder info = new PackageInfoHolder();
        PackageVersionCache cache = new PackageVersionCache(context);
        ArgumentsHolder arguments = new ArgumentsHolder();
        Provider first = () -> info;
        Provider second = () -> cache;
        Provider other = () -> arguments;
        // Selector 0 builds a PackBundle from the three providers' values, while 1 wraps the first
        // and third providers themselves in an UninstallProvider, as the assertSame on provider
        // shows.
        PackBundle bundle = (PackBundle) new ProviderFactory(first, second, other, 0).get();
        assertSame(info, bundle.packageInfo);
        assertSame(cache, bundle.versionCache);
        assertSame(arguments, bundle.arguments);
        UninstallProvider uninstall = (UninstallProvider) new ProviderFactory(first, second, other, 1).get();
        assertSame(first, uninstall.first.provider);
        assertSame(other, uninstall.other.provider);
    }

    @Test
    public void theVersionCodeIsCachedAndRetriedAfterAFailure() {
        // The wrapper changes only the package name, so lookups still go to the app's shadowed
        // package manager, which at first has no such package.
        Context other = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.later";
            }
        };
        PackageVersionCache cache = new PackageVersionCache(other);
        // A missing package gives -1 and the miss is not kept: once installed, 42 is read and then
        // kept, so the later change to 43 is never seen.
        assertEquals(-1, cache.getVersionCode());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.later";
        installed.versionCode = 42;
        shadowOf(context.getPackageManager()).installPackage(installed);
        assertEquals(42, cache.getVersionCode());
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.later").versionCode = 43;
        assertEquals(42, cache.getVersionCode());
    }

    @Test
    public void aModuleIsRegisteredAtProgressZero() {
        ModuleTracker tracker = new ModuleTracker();
        tracker.progressByModule.put("pack", 0.5);
        // Registering resets any earlier progress, so the 0.5 put first becomes 0.0.
        tracker.register("pack");
        assertEquals(0.0, tracker.progressByModule.get("pack"));
    }

    @Test
    public void extractionRecordsCarryWhatTheyAreBuiltWith() {
        ExtractionForegroundService service = Robolectric.setupService(ExtractionForegroundService.class);
        // onBind hands back an ExtractionBinder tied to the service that made it.
        assertSame(service, ((ExtractionBinder) service.onBind(null)).service);
        // Constructor positions map to fields: the first argument to id, the second to name, the
        // fourth to offset and the eighth to sliceId.
        ChunkData chunk = new ChunkData(1, "pack", 7, 100L, 2, 50L, 3, "slice", 20L, null);
        assertEquals(1, chunk.id);
        assertEquals("pack", chunk.name);
        assertEquals(100L, chunk.offset);
        assertEquals("slice", chunk.sliceId);
        // Here the second argument becomes errorCode and the last becomes name.
        ErrorDetail error = new ErrorDetail(0, -6, 2, 9L, "network");
        assertEquals(-6, error.errorCode);
        assertEquals("network", error.name);
    }
}
