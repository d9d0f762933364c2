/*
 * Empty interface; ServerResponseCallback casts every instance it holds to the splash activity
 * class.
 */
package app.splash;

public interface ActivityRef {
}
