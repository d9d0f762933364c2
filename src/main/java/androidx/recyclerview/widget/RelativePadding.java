/*
 * Four mutable padding values in relative order, all starting at zero.
 */
package androidx.recyclerview.widget;

/**
 * A view's relative padding: start, top, end and bottom.
 */
public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
