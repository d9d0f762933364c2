package app.model;

/**
 * A loaded model; a type only.
 */
public final class Model {
}
