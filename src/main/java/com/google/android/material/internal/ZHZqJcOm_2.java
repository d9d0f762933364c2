package com.google.android.material.internal;

import android.view.View;

import androidx.recyclerview.widget.rlhxA_2;

import viewsupport.WindowInsetsHolder;

/**
 * Applies window insets to a view, given the padding it had before any insets.
 */
public interface ZHZqJcOm_2 {
    WindowInsetsHolder ViVsDs(View view, WindowInsetsHolder insets, rlhxA_2 padding);
}
