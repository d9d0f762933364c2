/*
 * One callback that receives the scrolled view itself, with no offsets.
 */
package androidx.core.widget;

/**
 * Told when a NestedScrollView scrolls.
 */
public interface ScrollChangeListener {
    void onScrollChange(NestedScrollView view);
}
