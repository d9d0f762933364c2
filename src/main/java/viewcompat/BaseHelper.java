package viewcompat;

/**
 * Builds window insets below API 29, where the platform has no insets builder.
 */
public class BaseHelper {
}
