/*
 * Holds the target pager; the field is null until it is assigned.
 */
package androidx.viewpager2.widget;

/**
 * The pager's accessibility actions and the pager they act on.
 */
public class PagerAccessibilityProvider {
    public ViewPager2 viewPager;
}
