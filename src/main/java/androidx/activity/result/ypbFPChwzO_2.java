package androidx.activity.result;

/**
 * Receives an activity result.
 */
public interface ypbFPChwzO_2<O> {
    void ypbFPChwzO(O result);
}
