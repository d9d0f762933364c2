package scheduling;

import callback.ResultListener;

/**
 * An upload, with the scheduler that runs its next attempt.
 */
public class UploadTask implements ResultListener {
    public TaskScheduler scheduler;
}
