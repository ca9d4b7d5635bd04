/*
 * Pointer input handler that, for each pointer scope, combines the stored task scope, block holder
 * and dispatcher into a PointerBlock and wraps the callback holder. It then builds a
 * PointerInputJob from these parts and an event wrapper around the scope. Finally it runs the job
 * through BottomSheetHost.withScope as a suspending call, so its result reduces to either the
 * suspension marker or Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler  implements PointerInputEventHandler {
  public final EventEmitter dispatcher;
  public final MutableValueHolder block;
  public final MutableValueHolder callback;

 public final TaskScope scope;

  public PointerInputHandler(TaskScope coroutineScope, MutableValueHolder suspendingPointerInputFilter, EventEmitter pointerEventDispatcherImpl, MutableValueHolder view2)
  {
    scope=coroutineScope;
    dispatcher=pointerEventDispatcherImpl;
    block=suspendingPointerInputFilter;
    callback=view2;
  }
  @Override
  public Object invoke(PointerScope pointerScope, Resumable $completion)
  {
      EventEmitter dispatcher= this.dispatcher;
      TaskScope scope = this.scope;
      MutableValueHolder block= this.block;
    // Fields are copied into locals first, so the new objects capture the values held at this
    // call.
    PointerBlock pointerBlock = new PointerBlock(scope, block, dispatcher, null);
    MutableValueHolder callback = this.callback;
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, 21);

    TaskDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
    PointerEventWrapper eventWrapper = new PointerEventWrapper(pointerScope);
    PointerInputJob pointerInputJob = new PointerInputJob(pointerScope, pointerBlock, callbackWrapper, eventWrapper, null);
    Object z = BottomSheetHost.withScope(pointerInputJob, $completion);
    UnitValue unit = UnitValue.INSTANCE;
    SuspendSignal coroutineSingletons = SuspendSignal.COROUTINE_SUSPENDED;
    // Any result other than COROUTINE_SUSPENDED becomes Unit; the second check then returns unit
    // for that case and passes the marker back unchanged otherwise.
    if (z != coroutineSingletons) {
        z = unit;
    }
    if (z != coroutineSingletons) {
        return unit;
    }
    return z;
  }
}
