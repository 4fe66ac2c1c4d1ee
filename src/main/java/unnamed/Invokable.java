/*
 * A FunctionType whose no-argument invoke returns an Object result.
 */
package unnamed;

public abstract interface Invokable extends FunctionType {
  public abstract Object invoke();
}
