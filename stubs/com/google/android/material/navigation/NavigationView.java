// Stand-in for Material Components' NavigationView (com.google.android.material.navigation):
// a frame that holds the inflated header; no menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Inflates the layout as a child of this view and returns it.
    public View inflateHeaderView(int res) {
        View header = LayoutInflater.from(getContext()).inflate(res, this, false);
        addView(header);
        return header;
    }
}
