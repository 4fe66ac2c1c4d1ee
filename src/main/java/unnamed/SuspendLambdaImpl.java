/*
 * Holds the state of one call to a two-argument suspend function. invokeSuspend stores the result,
 * sets the label's sign bit, and calls the function again with this object.
 */
package unnamed;

public final class SuspendLambdaImpl
  extends ContinuationBase
{
  public SuspendFunction2 savedFunction;
  public CollectorState savedState;
  public boolean savedFlag;
  public Object result;
  public int label;
  public final SuspendFunction2 function;
  
  public SuspendLambdaImpl(SuspendFunction2 function, ContinuationBase completion)
  {
    super(completion);
    this.function = function;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= 0x80000000;
    // The first argument is always null here.
    return this.function.invoke(null, this);
  }
}
