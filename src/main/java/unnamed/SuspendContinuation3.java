/*
 * Continuation frame for ProviderHolder.awaitValue: on resumption it stores the result, sets the
 * sign bit of label, and calls awaitValue again with 0L and itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ResumableFrame {
  public int label;
  public Object result;
  public final  ProviderHolder owner ;

 public  SuspendContinuation3(ProviderHolder quietJob, ResumableFrame continuation) {
   super(continuation);
   owner = quietJob;
 }


 @Override
 public final Object invokeSuspend(Object obj) {
  result = obj;
  label |= Integer.MIN_VALUE;
  return owner.awaitValue(0L, this);
 }
}
