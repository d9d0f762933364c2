/*
 * Adds one 100 ms, non-repeating tween that moves the view's translationX from 0 to minus offset,
 * sliding it toward negative X.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class SlideOutAnimation extends ViewAnimation {
  public float offset = 0.0F;
  
  public SlideOutAnimation(int offset) { this.offset = offset; }
  
  @Override
  public final void animate(View view) {
    // The offset is negated here, so offset 50 ends at -50.
    ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", new float[] { 0.0F, -this.offset });
    animation.setDuration(100L);
    animation.setRepeatCount(0);
    this.animatorSet.playTogether(new Animator[] { animation });
  }
}
