package androidx.lifecycle;

public interface LifecycleEventObserver extends s_2 {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
