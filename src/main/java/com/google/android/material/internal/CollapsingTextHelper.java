/*
 * Keeps the collapsed typeface and its pending font load; recalculate copies the typeface into the
 * paint.
 */
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.text.TextPaint;

import fontloading.FontCallback;

/**
 * A collapsing title's text: its typeface, the font load pending for it and its paint.
 */
public class CollapsingTextHelper {
    public final TextPaint paint = new TextPaint();
    public FontCallback collapsedFontCallback;
    public Typeface collapsedTypeface;

    // Lays the text out again with the current typeface.
    public void recalculate(boolean force) {
        // A null typeface sets the paint back to the default typeface; force is not read.
        paint.setTypeface(collapsedTypeface);
    }
}
