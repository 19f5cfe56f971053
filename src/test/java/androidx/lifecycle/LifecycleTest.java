/*
 * Robolectric tests for lifecycle dispatch: event order for an observer with both interfaces, the
 * saved-state hook on the first start, reflective @OnLifecycleEvent handlers with their cache and
 * error wrapping, the process owner's delayed pause and stop, and activity events reported through
 * an injected fragment. Every observer logs to calls, which clear empties before each test.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import android.app.*;
import android.os.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * Static, so the nested observer classes can append without a test instance; tests share it,
     * which is why it is cleared before each one.
     */
    private static final List<String> calls = new ArrayList<>();
    /**
     * A registry with a null owner; tests push events into it with handleLifecycleEvent.
     */
    private final LifecycleRegistry registry = new LifecycleRegistry(null);

    /**
     * Implements both interfaces, so a test can see which callback runs first.
     */
    static class Both implements DefaultLifecycleObserver, LifecycleEventObserver {
        public void onStart(LifecycleOwner owner) {
            calls.add("onStart");
        }

        public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
            calls.add(event.name());
        }
    }

    /**
     * Handlers with zero, one and two parameters; the ON_DESTROY handler throws so the test can
     * check error wrapping.
     */
    static class Annotated implements LifecycleObserver {
        @OnLifecycleEvent(LifecycleEvent.ON_STOP)
        void stop() {
            calls.add("stop");
        }

        @OnLifecycleEvent(LifecycleEvent.ON_STOP)
        void stopOwner(LifecycleOwner owner) {
            calls.add("stopOwner");
        }

        @OnLifecycleEvent(LifecycleEvent.ON_ANY)
        void any(LifecycleOwner owner, LifecycleEvent event) {
            calls.add("any " + event);
        }

        @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
        void destroy() {
            throw new IllegalStateException("boom");
        }
    }

    public static class OwnerActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Installs the reporting fragment, so the activity's lifecycle drives its registry.
            ReportFragmentHelper.injectIfNeededIn(this);
        }

        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void defaultObserverGetsItsMethodThenTheDelegate() {
        registry.addObserver(new Both());
        registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        // The specific onStart runs first, then onStateChanged with the same event.
        assertEquals(Arrays.asList("onStart", "ON_START"), calls);
        LifecycleObserverAdapter adapter = new LifecycleObserverAdapter(new Both(), null);
        // ON_ANY is not a real event, so delivering it throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> adapter.onStateChanged(null, LifecycleEvent.ON_ANY));
    }

    @Test
    public void savedStateHookRunsOnceOnStart() {
        int[] count = {0};
        registry.addObserver(new LifecycleObserverAdapter(registry, new savedstate.SavedStateHelper() {
            public void onStarted() {
                count[0]++;
            }
        }));
        registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        // ON_CREATE does not fire the hook.
        assertEquals(0, count[0]);
        registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        // The second ON_START, after a stop, leaves the count at 1, so only the first start fires
        // the hook.
        assertEquals(1, count[0]);
    }

    @Test
    public void reflectiveHandlersRunByEventThenAny() {
        registry.addObserver(new Annotated());
        // The new adapter reuses the callback info cached when the first Annotated was added, so
        // both hold the same object.
        assertSame(ClassesInfoCache.instance.callbackMap.get(Annotated.class), new LifecycleObserverAdapter(new Annotated()).c);
        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        assertEquals(3, calls.size());
        // The two ON_STOP handlers run first in no fixed order, hence the set comparison; the
        // ON_ANY handler comes last.
        assertEquals(new HashSet<>(Arrays.asList("stop", "stopOwner")), new HashSet<>(calls.subList(0, 2)));
        assertEquals("any ON_STOP", calls.get(2));
        calls.clear();
        // The handler's exception arrives as the cause of a RuntimeException. Because the
        // ON_DESTROY handler throws before the ON_ANY handler runs, nothing is logged.
        assertEquals("boom", assertThrows(RuntimeException.class, () -> registry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY)).getCause().getMessage());
        assertEquals(0, calls.size());
    }

    @Test
    public void processOwnerResumesThenPausesAndStopsThroughTheDelayedTask() {
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        process.registry.addObserver((LifecycleEventObserver) (source, event) -> calls.add(event.name()));
        process.activityResumed();
        // Two resumes raise the count to 2, yet ON_RESUME is sent only once.
        process.activityResumed();
        // While the resumed count is above zero, the delayed task sends nothing.
        process.delayedPauseRunnable.run();
        assertEquals(Arrays.asList("ON_RESUME"), calls);
        // Forcing the count to 0 lets the task send ON_PAUSE and then ON_STOP, and set stopSent.
        process.resumedCounter = 0;
        process.delayedPauseRunnable.run();
        assertEquals(Arrays.asList("ON_RESUME", "ON_PAUSE", "ON_STOP"), calls);
        assertEquals(true, process.stopSent);
    }

    @Test
    public void activityEventsReachItsRegistryThroughTheReportFragment() {
        ActivityController<OwnerActivity> controller = Robolectric.buildActivity(OwnerActivity.class);
        controller.get().lifecycle.addObserver((LifecycleEventObserver) (source, event) -> calls.add(event.name()));
        // setup drives create, start and resume, and pause adds ON_PAUSE.
        controller.setup().pause();
        assertEquals(Arrays.asList("ON_CREATE", "ON_START", "ON_RESUME", "ON_PAUSE"), calls);
        ReportFragmentHelper.injectIfNeededIn(controller.get());
        // A second injection still leaves one fragment.
        assertEquals(1, controller.get().getFragmentManager().getFragments().size());
        controller.recreate();
        // After recreate, the new activity also holds exactly one fragment.
        assertEquals(1, controller.get().getFragmentManager().getFragments().size());
        calls.clear();
        controller.get().lifecycle.addObserver((LifecycleEventObserver) (source, event) -> calls.add(event.name()));
        controller.stop();
        // The recreated activity is paused, that is STARTED, so the new observer catches up with
        // ON_CREATE and ON_START before stop adds ON_STOP.
        assertEquals(Arrays.asList("ON_CREATE", "ON_START", "ON_STOP"), calls);
    }
}
