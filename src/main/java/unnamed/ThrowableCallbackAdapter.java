/*
 * Completion node that forwards each error to its handler and reports that it does not run on
 * cancelling.
 */
package unnamed;

public final class ThrowableCallbackAdapter extends CompletionNode {

   public final UnaryFunction handler;

   public ThrowableCallbackAdapter(UnaryFunction unaryFunction) {
      this.handler = unaryFunction;
   }

   @Override
   public final boolean isOnCancelling() {
      return false;
   }

   @Override
   public final void onError(Throwable th) {
      this.handler.invoke(th);
   }
}
