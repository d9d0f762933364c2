/*
 * Tests CapturedCallback in two roles: relaying an activity result to the caller's listener, and
 * asking an upload task's scheduler for the next attempt.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.RegisteredLauncher;

import callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.ObjectRef;

import org.junit.Test;

import scheduling.UploadTask;
import transport.TransportContext;

public class CapturedCallbackTest {

    @Test
    public void resultGoesToTheCallersListenerAndReleasesTheLauncher() {
        List<Object> got = new ArrayList<>();
        ResultListener listener = (requestCode, resultCode, data) -> {
            got.add(requestCode);
            got.add(resultCode);
            got.add(data);
        };
        ObjectRef<RegisteredLauncher> launcher = new ObjectRef<>();
        launcher.element = () -> got.add("released");
        Intent data = new Intent("done");
        new CapturedCallback(listener, 7, launcher).onActivityResult(new Pair<>(-1, data));
        // Request code 7 comes from the constructor, and -1 with the intent comes from the Pair;
        // the launcher is released only after the listener has run.
        assertEquals(List.of(7, -1, data, "released"), got);
        assertNull(launcher.element);
    }

    @Test
    public void executeSchedulesTheNextAttempt() {
        List<Object> got = new ArrayList<>();
        UploadTask upload = new UploadTask();
        upload.scheduler = (context, attempt, force) -> {
            got.add(context);
            got.add(attempt);
        };
        TransportContext transport = new TransportContext();
        new CapturedCallback(upload, 2, transport).execute();
        assertSame(transport, got.get(0));
        // The attempt passed on is one more than the one given: 2 becomes 3.
        assertEquals(3, got.get(1));
    }
}
