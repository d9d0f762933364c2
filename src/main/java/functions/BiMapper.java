package functions;

/**
 * A function of two arguments; a type only.
 */
public interface BiMapper {
}
