/*
 * Walks the main screen's drawer: about, FAQ, feedback, privacy and terms texts, the rate and
 * share intents that leave the app, and the drawer's return button. A separate test opens the
 * protocol test screen directly and checks how its mask and icons slide for each choice. drawer()
 * has to run first in the drawer tests because it sets main and opens the drawer.
 */
package com.solradex.germvpn.activitymodule.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.solradex.germvpn.GermHost;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.R$string;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermTestActivity;
import com.solradex.germvpn.utilmodule.GermNative;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's items, the screens they open, and the test screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    @Rule
    public final GermHost host = new GermHost();
    private GermMainActivity main;

    /** The main screen with its drawer open. */
    private void drawer() {
        main = host.main();
        // frames(500) gives the drawer 500 ms to open before any item is clicked.
        host.click(R$id.germ_main_more).frames(500);
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndIntents() throws Exception {
        drawer();
        // The expected label is built from the installed package's versionName, so it follows
        // whatever version the build sets.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals("version: " + version, text(R$id.germ_about_us_version));
        host.click(R$id.germ_about_us_faq);
        int[] faq = {R$id.germ_question_text_1, R$id.germ_question_text_2, R$id.germ_question_text_3, R$id.germ_question_text_4,
                R$id.germ_answer_1, R$id.germ_answer_2, R$id.germ_answer_3, R$id.germ_answer_4};
        // Questions 1–4 use resource strings 1–4 and answers 1–4 use 5–8; for example i = 4 reads
        // answer_1 against getResourcesString(5).
        for (int i = 0; i < 8; i++) assertEquals(GermNative.getResourcesString(i + 1), text(faq[i]));
        host.click(R$id.germ_question_return_image).run(200);
        assertSame(main, host.top());
        assertTrue(host.click(R$id.germ_about_us_feed).top() instanceof GermSuggestActivity);
        host.click(R$id.germ_fb_return).run(200);
        assertSame(main, host.top());
        // Each pair is the activity_type extra and the page title; the body must start with the
        // title's first four letters, "Priv" or "Term".
        String[][] texts = {{"privacy", "Privacy policy"}, {"terms", "Term of user"}};
        for (String[] type : texts) {
            host.click(type[0].equals("terms") ? R$id.germ_about_us_terms : R$id.germ_about_us_privacy);
            assertEquals(type[0], host.top().getIntent().getStringExtra("activity_type"));
            assertEquals(type[1], text(R$id.germ_text_title));
            assertTrue(text(R$id.germ_textview), text(R$id.germ_textview).startsWith(type[1].substring(0, 4)));
            host.click(R$id.germ_text_return).run(200);
            assertSame(main, host.top());
        }
        // Rate: the store app's page, else (no store app) the web page
        shadowOf(host.app).checkActivities(true);
        String page = "details?id=com.solradex.germvpn";
        for (String url : new String[] {"https://play.google.com/store/apps/" + page, "market://" + page}) {
            // The market intent is pinned to the store package; filterEquals compares the action,
            // data and package, so all three must match what the app sent.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(url.startsWith("market") ? "com.android.vending" : null);
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = app.activityInfo.name = "viewer";
            shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(view, app);
            host.click(R$id.germ_about_us_rate);
            // host.outside collects intents sent out of the app; the last one belongs to this
            // click.
            assertTrue(view.filterEquals(host.outside.get(host.outside.size() - 1)));
        }
        // Checking is turned off again so the share chooser doesn't need a resolving activity.
        shadowOf(host.app).checkActivities(false);
        host.click(R$id.germ_about_us_share);
        // The outgoing intent wraps the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R$string.shareApps) + "com.solradex.germvpn", send.getStringExtra(Intent.EXTRA_TEXT));
        host.click(R$id.germ_about_us_return).frames(500);
        // Return must close the drawer as well as go back.
        assertFalse(main.views.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void feedbackNeedsADescriptionAndAContact() {
        drawer();
        // Submitting an empty form must fail on the description first, before the contact is
        // checked.
        host.click(R$id.germ_about_us_feed).click(R$id.germ_submit_com_button);
        assertTrue(host.screen(), host.screen().contains("There is no Problem Description!"));
        host.click(R$id.germ_dialog_right);
        ((EditText) host.top().findViewById(R$id.germ_fb_edittext1)).setText("Slow at night");
        host.click(R$id.germ_submit_com_button);
        assertTrue(host.screen(), host.screen().contains("There is no PhoneNumber or Mailbox!"));
        host.click(R$id.germ_dialog_right);
        // After dialog_right, the contact warning must no longer be on screen.
        assertFalse(host.screen(), host.screen().contains("PhoneNumber"));
        ((EditText) host.top().findViewById(R$id.germ_fb_edittext2)).setText("user@example.com");
        host.click(R$id.germ_submit_com_button);
        assertTrue(host.screen(), host.screen().contains("Send message success!"));
        host.click(R$id.germ_dialog_right).run(200);
        assertSame(main, host.top());
    }

    @Test
    public void testScreenSelectsItsStatesAndSlidesTheMask() {
        // The screen is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        host.app.startActivity(new Intent(host.app, GermTestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GermTestActivity screen = host.runUntil(GermTestActivity.class, 200);
        assertNotNull(screen);
        float density = screen.getResources().getDisplayMetrics().density;
        // Each row is the tab to click, the mask's expected offset in dp, and the icon that must
        // shift by -15 dp. For example, on density 2 the TCP tab puts the mask at 160 px, within a
        // tolerance of 1 px.
        int[][] states = {{R$id.text_test_tcp, 80, R$id.image_test_2}, {R$id.text_test_udp, 155, R$id.image_test_3},
                {R$id.text_test_auto, 5, R$id.image_test_1}};
        for (int[] state : states) {
            host.click(state[0]).run(300);
            assertEquals(state[1] * density, screen.findViewById(R$id.test_mask_image).getTranslationX(), 1);
            assertEquals(-15 * density, screen.findViewById(state[2]).getTranslationX(), 1);
        }
        // After the last choice (auto), the TCP icon from the first step must be back at exactly
        // 0, so a previous selection's shift is undone.
        assertEquals(0, screen.findViewById(R$id.image_test_2).getTranslationX(), 0);
    }
}
