package androidx.recyclerview.widget;

/**
 * A view's relative padding: start, top, end and bottom.
 */
public class rlhxA_2 {
    public int ypbFPChwzO;
    public int ZNWLZZFT;
    public int uRRKAkME;
    public int RcLCQguJz;
}
