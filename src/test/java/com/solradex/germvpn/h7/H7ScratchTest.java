package com.solradex.germvpn.h7;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import com.solradex.germvpn.*;
import com.solradex.germvpn.activitymodule.*;
import com.solradex.germvpn.activitymodule.node.*;
import com.solradex.germvpn.pojomodule.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class H7ScratchTest {
    static String s(GermHost h) { return h.screen().replace("\n", " | "); }
    @Test
    public void explore() throws Exception {
        GermHost.startServer();
        GermHost host = new GermHost().launch().run(4000);
        host.click(R.id.germ_agreement_button).run(4000);
        GermMainActivity main = host.top();
        host.click(R.id.germ_main_more).run(500);
        System.out.println("DRAWER " + s(host));
        androidx.drawerlayout.widget.DrawerLayout dl = main.views.drawerLayout;
        View nav = main.findViewById(R.id.germ_main_navigation);
        System.out.println("open? " + dl.isDrawerOpen(androidx.core.view.GravityCompat.START) + " vis " + dl.isDrawerVisible(androidx.core.view.GravityCompat.START) + " navvis " + nav.getVisibility() + " x " + nav.getLeft() + " laidout " + dl.isLaidOut());
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) { main.getWindow().getDecorView().draw(new android.graphics.Canvas(b)); host.run(50); }
        System.out.println("open? " + dl.isDrawerOpen(androidx.core.view.GravityCompat.START) + " navvis " + nav.getVisibility() + " x " + nav.getLeft());
        int[] items = {R.id.germ_about_us_faq, R.id.germ_about_us_feed, R.id.germ_about_us_privacy, R.id.germ_about_us_terms};
        for (int id : items) {
            host.click(id).run(500);
            System.out.println("OPEN " + s(host) + " intent=" + host.top().getIntent());
            if (id == R.id.germ_about_us_feed) {
                host.click(R.id.germ_submit_com_button); System.out.println("F1 " + s(host)); host.click(R.id.germ_dialog_right);
            }
            int ret = id == R.id.germ_about_us_faq ? R.id.germ_question_return_image : id == R.id.germ_about_us_feed ? R.id.germ_fb_return : R.id.germ_text_return;
            host.click(ret).run(500);
            System.out.println("BACK " + host.top().getClass().getSimpleName());
        }
        host.click(R.id.germ_about_us_rate).run(300);
        host.click(R.id.germ_about_us_share).run(300);
        for (Intent i : host.outside) System.out.println("OUT " + i + " " + i.getExtras());
        host.click(R.id.germ_about_us_return).run(500);
        System.out.println("DRAWER CLOSED " + s(host));
        host.app.startActivity(new Intent(host.app, GermTestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.run(300);
        System.out.println("TEST " + s(host));
        GermTestActivity t = host.top();
        for (int id : new int[]{R.id.text_test_tcp, R.id.text_test_udp, R.id.text_test_auto}) {
            host.click(id).run(300);
            System.out.println("mask " + t.findViewById(R.id.test_mask_image).getTranslationX() + " state " + t.currentState + " density " + t.getResources().getDisplayMetrics().density);
        }
        GermHost.stopServer();
    }
}
