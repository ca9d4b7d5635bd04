/*
 * Flow operator that tries to collect without a channel when its capacity is the -3 sentinel. If
 * merging its own context into the collector's context changes nothing, it calls collectInternal
 * directly. If only the ContextKey element is unchanged, it runs collectInternal under the merged
 * context. In every other case it falls back to the superclass's channel-based collect. Subclasses
 * supply collectInternal.
 */
package unnamed;

public abstract class ContextFlowOperator extends BufferedChannelFlow {
   public final FlowSource label;

   public ContextFlowOperator(int bufferCapacity, OverflowPolicy onBufferOverflow, CoroutineContext context, FlowSource label) {
      super(context, bufferCapacity, onBufferOverflow);
      this.label = label;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      int capacity = this.capacity;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (capacity == -3) {
         CoroutineContext collectContext = continuation.getContext();
         Boolean initial = Boolean.FALSE;
         ContextFolder folder = new ContextFolder(18);
         CoroutineContext ownContext = this.context;
         CoroutineContext merged;
         // A false fold result allows a plain plus, and any other result sends both contexts
         // through ContextMerger.merge.
         if (!(Boolean)ownContext.fold(initial, folder)) {
            merged = collectContext.plus(ownContext);
         } else {
            merged = ContextMerger.merge(collectContext, ownContext, false);
         }

         if (Objects2.areEqual(merged, collectContext)) {
            Object result = this.collectInternal(collector, continuation);
            if (result == suspended) {
               return result;
            }
            return Unit.INSTANCE;
         }

         ContextKey key = ContextKey.INSTANCE;
         if (Objects2.areEqual(merged.get(key), collectContext.get(key))) {
            CoroutineContext callerContext = continuation.getContext();
            // Collectors that are already a FlowAdapter or a ChannelCollector are passed on as
            // they are, and all others are wrapped together with the caller's context.
            FlowCollector target = !(collector instanceof FlowAdapter) && !(collector instanceof ChannelCollector) ? new UndispatchedCollector(collector, callerContext) : collector;
            ProducerBlock block = new ProducerBlock(this, null, 14);
            Object result = FlowUtils.collectWithContext(merged, target, ThreadContexts.threadStateOf(merged), block, continuation);
            if (result == suspended) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      // Reached for any other capacity, or when the ContextKey elements of the two contexts
      // differ.
      Object result = super.collect(collector, continuation);
      if (result == suspended) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object emit(FlowValue scope, Continuation continuation) {
      // Wraps the given scope in a FlowAdapter so that collectInternal's values go into it. A
      // suspension marker is passed through, and any other result becomes Unit.
      Object result = this.collectInternal(new FlowAdapter(scope), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final String toString() {
      return this.label + " -> " + super.toString();
   }

   public abstract Object collectInternal(FlowCollector collector, Continuation continuation);
}
