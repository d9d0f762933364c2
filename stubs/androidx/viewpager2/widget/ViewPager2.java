// Stand-in for AndroidX ViewPager2 (androidx.viewpager2:viewpager2): the code reads its input flag
// as a field; it keeps the current page only.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    // Whether user input (and the accessibility page actions) is enabled.
    public boolean userInputEnabled = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to a page; there is none before the first.
    public void setCurrentItem(int item) {
        // Unlike ViewPager2, nothing caps the page at the adapter's last item.
        currentItem = Math.max(item, 0);
    }
}
