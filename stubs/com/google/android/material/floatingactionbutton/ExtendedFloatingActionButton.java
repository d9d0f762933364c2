// Stand-in for Material Components' ExtendedFloatingActionButton (com.google.android.material:material):
// the code reads its fields directly.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;

public class ExtendedFloatingActionButton extends AppCompatButton {
    // Start and end padding when extended.
    public int extendedPaddingStart;
    public int extendedPaddingEnd;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    // Collapsed, the button is a square of its minimum height with the icon centred.
    public int getCollapsedPadding() {
        Drawable icon = getCompoundDrawablesRelative()[0];
        return icon == null ? 0 : (getMinHeight() - icon.getIntrinsicWidth()) / 2;
    }
}
