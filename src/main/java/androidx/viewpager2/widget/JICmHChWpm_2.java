package androidx.viewpager2.widget;

/**
 * The pager's accessibility actions; LoCPnxwhs is the pager they act on.
 */
public class JICmHChWpm_2 {
    public ViewPager2 LoCPnxwhs;
}
