/*
 * Watches an animator for a ViewAnimation owner, checking at start and at end that the owner's
 * next field is set; cancel and repeat events do nothing.
 */
package app.animation;

import android.animation.Animator;
import java.util.Objects;

public final class ChainedAnimatorListener implements Animator.AnimatorListener {
  public final ViewAnimation owner;
  
  public ChainedAnimatorListener(ViewAnimation owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onAnimationCancel(Animator animator) {}
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    // Throws NullPointerException if next is null when the animation ends.
    Objects.requireNonNull(this.owner.next);
  }
  
  @Override
  public final void onAnimationRepeat(Animator animator) {}
  
  @Override
  public final void onAnimationStart(Animator animator) {
    Objects.requireNonNull(this.owner.next);
  }
}
