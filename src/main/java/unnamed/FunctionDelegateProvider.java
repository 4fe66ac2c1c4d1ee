/*
 * Exposes a single accessor that returns a FunctionType delegate.
 */
package unnamed;

public abstract interface FunctionDelegateProvider {
  FunctionType getFunctionDelegate();
}
