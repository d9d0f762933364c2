package androidx.activity.result;

/**
 * A registered result launcher; ZNWLZZFT releases it.
 */
public interface ZNWLZZFT_2 {
    void ZNWLZZFT();
}
