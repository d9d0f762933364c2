package params;

/**
 * What a deferred load asks for; a type only.
 */
public class AdRequestParams {
}
