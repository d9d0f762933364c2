/*
 * An upload holding the scheduler that runs its next attempt; its result callback ignores all
 * input.
 */
package scheduling;

import android.content.Intent;

import callback.ResultListener;

/**
 * An upload, with the scheduler that runs its next attempt.
 */
public class UploadTask implements ResultListener {
    public TaskScheduler scheduler;

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // An upload takes no activity result.
    }
}
