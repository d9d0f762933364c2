package com.solradex.germvpn.h7;

import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.solradex.germvpn.*;
import com.solradex.germvpn.activitymodule.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H7ScratchTest {
    @Test
    public void explore() throws Exception {
        GermHost.startServer();
        GermHost host = new GermHost().launch().run(4000);
        host.click(R.id.germ_agreement_button).run(4000);
        host.click(R.id.germ_connect_button);
        for (int i = 0; i < 12; i++) { host.run(1000); System.out.println("T" + i + " " + host.screen().replace("\n", " | ")); }
        GermSuccessActivity s = host.top() instanceof GermSuccessActivity ? host.top() : null;
        if (s != null) System.out.println("URL " + shadowOf((WebView) s.binding.JICmHChWpm).getLastLoadedUrl());
        host.click(R.id.germ_success_refresh).run(500);
        System.out.println("R1 " + host.screen().replace("\n", " | "));
        host.click(R.id.germ_success_refresh).run(500);
        System.out.println("R2 " + host.screen().replace("\n", " | "));
        GermHost.stopServer();
    }
}
