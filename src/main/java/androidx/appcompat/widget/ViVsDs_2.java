package androidx.appcompat.widget;

/**
 * A type only.
 */
public interface ViVsDs_2 {
}
