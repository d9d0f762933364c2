// Stand-in for Material Components' BottomAppBar (com.google.android.material:material):
// the code reads its fields directly; no fab cutout or action menu here.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    // Which insets pad the bar (bottom, left, right) and their last values.
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    // The running mode and menu animations.
    public Animator modeAnimator;
    public Animator menuAnimator;

    public BottomAppBar(Context context) {
        super(context);
    }

    // Lays the bar out again with the new side insets as padding.
    public void updatePadding() {
        setPadding(paddingLeftSystemWindowInsets ? leftInset : getPaddingLeft(), getPaddingTop(),
                paddingRightSystemWindowInsets ? rightInset : getPaddingRight(), getPaddingBottom());
    }

    // Redraws the menu in its new place.
    public void repositionMenu() {
        requestLayout();
    }
}
