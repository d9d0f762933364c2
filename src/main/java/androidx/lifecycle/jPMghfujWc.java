package androidx.lifecycle;

/**
 * The app's process lifecycle: DaxDcok.LoCPnxwhs.ypbFPChwzO(observer) hands the observer on to
 * lifecycle-process's ProcessLifecycleOwner, which sees the first activity start and the last one
 * stop.
 */
public final class jPMghfujWc {
    public static final jPMghfujWc DaxDcok = new jPMghfujWc();
    public final jPMghfujWc LoCPnxwhs = this;

    public void ypbFPChwzO(qmKSMNn_2 observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) observer.onStart();
            else if (event == Lifecycle.Event.ON_RESUME) observer.onResume();
            else if (event == Lifecycle.Event.ON_STOP) observer.onStop();
        });
    }
}
