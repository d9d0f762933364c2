/*
 * Callback type for inset handling: it receives the view, the insets and the view's original
 * padding, and returns insets.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.recyclerview.widget.RelativePadding;

import viewsupport.WindowInsetsHolder;

/**
 * Applies window insets to a view, given the padding it had before any insets.
 */
public interface OnApplyWindowInsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets, RelativePadding padding);
}
