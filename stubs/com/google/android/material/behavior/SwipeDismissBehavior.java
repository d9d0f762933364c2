// Stand-in for Material Components' SwipeDismissBehavior (com.google.android.material:material):
// the code reads its fields directly; no coordinator layout here.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // Alpha start/end swipe distance (fractions of the width) and direction (0 start-to-end, 1
    // end-to-start).
    public float alphaStartSwipeDistance;
    /**
     * Both this and swipeDirection start at 0 here, while Material's behavior starts the end
     * distance at 0.5 and the direction at 2 (any direction).
     */
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    // Whether this view may be swiped away: the base behavior takes every view.
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
