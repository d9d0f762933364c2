/*
 * Callback with a single method that receives the Exception being reported.
 */
package app.encoding;

public interface ErrorListener {
    void onError(Exception exception);
}
