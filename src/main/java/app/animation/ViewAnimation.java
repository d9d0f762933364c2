/*
 * Subclasses put animators into animatorSet in animate. start plays only what animate has already
 * added, so calling start first plays an empty set.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A short view animation: animate(view) fills the set, start(view) runs it.
 */
public abstract class ViewAnimation {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public Animator.AnimatorListener listener;
    public ViewAnimation next;

    public abstract void animate(View view);

    public void start(View view) {
        if (listener != null) animatorSet.addListener(listener);
        animatorSet.start();
    }
}
