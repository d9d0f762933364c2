/*
 * Callback that passes an ad outcome code back to its caller.
 */
package ads;

/**
 * 广告结果回调。
 */
public interface ResultCallback {
    void onResult(int adp);
}
