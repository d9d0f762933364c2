/*
 * Adds one 100 ms, non-repeating tween that brings the view's translationX back to 0.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ZeroTranslationAnimation extends ViewAnimation {
  @Override
  public final void animate(View view) {
    // With a single value, ObjectAnimator takes the current translationX as the start.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[] { 0.0F });
    animator.setDuration(100L);
    animator.setRepeatCount(0);
    this.animatorSet.playTogether(new Animator[] { animator });
  }
}
