// Stand-in for Material Components' NavigationBarView (com.google.android.material:material):
// a frame.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationBarView extends FrameLayout {
    public NavigationBarView(Context context) {
        super(context);
    }
}
