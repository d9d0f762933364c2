package androidx.core.widget;

/**
 * Told when a NestedScrollView scrolls.
 */
public interface shxKia_2 {
    void MUYTKXVL(NestedScrollView view);
}
