package state;

/**
 * A session's breadcrumb source (the same role as adstate.AdStateHolder).
 */
public interface AdStateHolder extends adstate.AdStateHolder {
}
