/*
 * Adds to the inherited animator set one 100 ms, non-repeating tween of the view's translationX
 * from startX to endX.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class RangeTranslationAnimation extends ViewAnimation {
  public float startX = 0.0F;
  public float endX   = 0.0F;
  
  public RangeTranslationAnimation(int startX, int endX) {
    this.startX = startX;
    this.endX   = endX;
  }
  
  @Override
  public final void animate(View view) {
    // Both endpoints are given, so (-40, 0) first puts the view at -40 and then slides it back to
    // 0.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[] { this.startX, this.endX });
    animator.setDuration(100L);
    animator.setRepeatCount(0);
    this.animatorSet.playTogether(new Animator[] { animator });
  }
}
