/*
 * Runs the app by hand rather than as a check. A host built with new skips the rule's before(), so
 * the server is started here. The app is launched from its launcher, the screen is printed, the
 * optional taps are replayed and a screenshot is written.
 */
package com.solradex.germvpn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the stub backend first, then the app from its launcher under
 * Robolectric; optional taps from -Dgerm.taps (view id names). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GermStart {

    @Test
    public void start() throws Exception {
        GermHost.startServer();
        GermHost host = new GermHost().launch().run(4000);
        System.out.println(host.screen());
        for (String tap : System.getProperty("germ.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // Each tap is followed by 4 s of drawn frames; an unknown id name gives 0, and the
            // click then fails.
            host.click(host.app.getResources().getIdentifier(tap, "id", host.app.getPackageName())).frames(4000);
            System.out.println("-- after tapping " + tap + ":\n" + host.screen());
        }
        try {
            View root = host.top().getWindow().getDecorView();
            // At least one pixel each way, since a bitmap cannot be created with zero width or
            // height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            // A failure while drawing or writing the screenshot is only printed, so the run still
            // stops the server.
            System.out.println("no screenshot: " + e);
        }
        GermHost.stopServer();
    }
}
