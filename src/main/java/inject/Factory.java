package inject;

/**
 * A provider that builds a new object on each get.
 */
public interface Factory extends InstanceProvider {
}
