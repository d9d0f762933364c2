package Encyption.util.stream;

import inject.InstanceProvider;

/**
 * A provider under another name (ServiceFactory's inputs).
 */
public interface LambdaBinaryOperator extends InstanceProvider {
}
