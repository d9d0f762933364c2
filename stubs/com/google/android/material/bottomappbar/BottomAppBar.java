// Stand-in for Material Components' BottomAppBar (com.google.android.material:material):
// the code reads its fields under other names; no fab cutout or action menu here.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    // Which insets pad the bar (bottom, left, right) and their last values.
    public boolean PWODBqc;
    public boolean KNJEI;
    public boolean hXLhSACdm;
    public int ScVhcA;
    public int aWnqN;
    public int rFyqdl;
    // The running mode and menu animations.
    public Animator PBPqJ;
    public Animator TZBXCnS;

    public BottomAppBar(Context context) {
        super(context);
    }

    // Lays the bar out again with the new side insets as padding.
    public void DEjmbH() {
        setPadding(KNJEI ? aWnqN : getPaddingLeft(), getPaddingTop(), hXLhSACdm ? rFyqdl : getPaddingRight(), getPaddingBottom());
    }

    // Redraws the menu in its new place.
    public void DVkLqjA() {
        requestLayout();
    }
}
