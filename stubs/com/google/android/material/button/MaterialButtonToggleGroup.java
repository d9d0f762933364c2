// Stand-in for Material Components' MaterialButtonToggleGroup (com.google.android.material:material):
// a plain row of buttons.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
