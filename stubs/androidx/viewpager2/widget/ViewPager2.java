// Stand-in for AndroidX ViewPager2 (androidx.viewpager2:viewpager2): the code reads its fields
// under other names; it keeps the current page only.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    // Whether user input (and the accessibility page actions) is enabled.
    public boolean nDPzYt = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to a page; there is none before the first.
    public void uRRKAkME(int item) {
        currentItem = Math.max(item, 0);
    }
}
