package viewcompat;

/**
 * Builds window insets from API 30; the platform builder serves as on API 29.
 */
public class Api30Helper extends Api29Helper {
}
