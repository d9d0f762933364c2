package launcher

import android.content.Intent
import android.util.Pair
import callback.ResultListener
import guard.CriticalSection
import scheduling.TaskScheduler
import scheduling.UploadTask
import transport.TransportContext

/**
 * Holds captured values for two callbacks. As a critical section, it reschedules an
 * upload with the next attempt number. As a result callback, it forwards an activity
 * result and then releases the pending launcher.
 */
class CapturedCallback(
    owner: ResultListener?,
    code: Int,
    argument: kotlin.jvm.internal.ObjectRef<androidx.activity.result.RegisteredLauncher?>
) : androidx.activity.result.ActivityResultCallback<Any?>, CriticalSection<Any?> {
    @JvmField
    val owner: Any? = owner

    @JvmField
    val code: Int = code

    @JvmField
    val argument: Any? = argument

    override fun execute(): Any? {
        // On this path, owner must be an UploadTask and argument a TransportContext, or the casts
        // throw ClassCastException.
        val task = owner as UploadTask
        val context = argument as TransportContext
        // The next attempt is one past the captured one, so code 2 schedules attempt 3.
        val attempt = code + 1
        (task.scheduler as TaskScheduler).schedule(context, attempt, false)
        return null
    }

    override fun onActivityResult(result: Any?) {
        val listener = owner as ResultListener?
        @Suppress("UNCHECKED_CAST")
        val launcherRef = argument as kotlin.jvm.internal.ObjectRef<androidx.activity.result.RegisteredLauncher?>
        // The result must be a Pair of a numeric result code and an optional Intent.
        val pair = result as Pair<*, *>
        // Fall back to the default listener when none was supplied
        val target = listener ?: DefaultResultListener()
        val resultCode = (pair.first as Number).toInt()
        val data = pair.second as Intent?
        target.handleResult(code, resultCode, data)
        // Read once, so the null check and the lock use the same object.
        val element = launcherRef.element
        if (element != null) {
            synchronized(element) {
                element.unregister()
                // Cleared after the release, so a later call finds null and skips it.
                launcherRef.element = null
            }
        }
    }
}
