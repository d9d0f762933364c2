// Stand-in for Material Components' AppBarLayout (com.google.android.material:material):
// the code reads its fields directly.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import viewsupport.WindowInsetsHolder;

public class AppBarLayout extends LinearLayout {
    // The last insets applied and the status-bar foreground.
    public WindowInsetsHolder lastInsets;
    public Drawable statusBarForeground;

    /**
     * Unlike Material's AppBarLayout, whose constructor sets a vertical orientation, this one
     * keeps LinearLayout's default horizontal orientation.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getTopInset() : 0;
    }
}
