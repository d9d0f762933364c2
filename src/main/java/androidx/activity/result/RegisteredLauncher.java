/*
 * One-method handle for releasing a registered result launcher.
 */
package androidx.activity.result;

/**
 * A registered result launcher; unregister releases it.
 */
public interface RegisteredLauncher {
    void unregister();
}
