package com.google.android.material.internal;

import android.graphics.Typeface;
import android.text.TextPaint;

import fontloading.FontCallback;

/**
 * A collapsing title's text: its typeface, the font load pending for it and its paint.
 */
public class ZNWLZZFT_2 {
    public final TextPaint paint = new TextPaint();
    public FontCallback NsmfVwx;
    public Typeface ZHZqJcOm;

    // Lays the text out again with the current typeface.
    public void fEaIi(boolean force) {
        paint.setTypeface(ZHZqJcOm);
    }
}
