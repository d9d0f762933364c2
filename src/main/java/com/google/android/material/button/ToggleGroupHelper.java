package com.google.android.material.button;

/**
 * A type only (the toggle group's helper role).
 */
public interface ToggleGroupHelper {
}
