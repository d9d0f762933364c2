/*
 * One class implements two unrelated interfaces, picked by the caller's kind. The font methods
 * cast their argument to FontEntry, so any other object throws ClassCastException. The animator
 * callbacks do nothing.
 */
package app.ads.loader;

import android.animation.Animator;

import fontfiles.FontEntry;

import typeface.FontWeightScorer;

/**
 * kind 4: reads weight and slant of font entries for GermMultiCallback's font matching.
 * kind 27: listens to the test screen's mask animation, which needs nothing at its events.
 */
public class ActivityStateListener implements FontWeightScorer, Animator.AnimatorListener {
    public final Object owner;
    public final int kind;

    public ActivityStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object font) {
        // Returns the entry's stored weight unchanged, for the scorer to compare.
        return ((FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        // The slant flag is likewise read straight from the entry.
        return ((FontEntry) font).italic;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
