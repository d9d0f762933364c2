package app.ixdanex;

/**
 * A loaded model; a type only.
 */
public final class Model {
}
