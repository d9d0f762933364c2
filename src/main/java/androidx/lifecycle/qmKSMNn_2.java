package androidx.lifecycle;

/**
 * Told when the whole app comes to the front (onStart, onResume) and goes to the back (onStop).
 */
public interface qmKSMNn_2 {
    void onStart();

    void onResume();

    void onStop();
}
