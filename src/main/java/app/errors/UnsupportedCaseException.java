package app.errors;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when a switch meets a constant it has no case for.
 */
public final class UnsupportedCaseException extends NoWhenBranchMatchedException {
}
