package host;

/**
 * The service a session waits for; a type only.
 */
public interface AdServiceHost {
}
