package app.data;

/**
 * A task's priority; a type only.
 */
public interface TaskPriority {
}
