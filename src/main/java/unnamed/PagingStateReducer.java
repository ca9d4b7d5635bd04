/*
 * One callback whose behaviour is chosen by mode over a shared state holder. Mode 1 starts a run
 * from a list of items; mode 0 records one step's outcome and either advances the index or ends
 * the run; any other mode turns a ResourceHost into a StepCompleted result or an idle selection.
 * Results reach the caller only through callback, while the holder keeps progress between calls.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class PagingStateReducer implements UnaryFunction {
    public final int mode;
    public final UnaryFunction callback;
    public final MutableValueHolder stateHolder;

    public PagingStateReducer(UnaryFunction unaryFunction, MutableValueHolder mutableValueHolder, int i) {
        this.mode = i;
        this.callback = unaryFunction;
        this.stateHolder = mutableValueHolder;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        boolean z;
        List list;
        int i = this.mode;
        FlowAborted aborted = FlowAborted.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableValueHolder mutableValueHolder = this.stateHolder;
        UnaryFunction unaryFunction = this.callback;
        switch (i) {
            case 0:
                StepOutcome outcome = (StepOutcome) obj;
                // getClass() here only throws NullPointerException on a null outcome.
                outcome.getClass();
                if (outcome instanceof StepCompleted) {
                    list = CollectionUtils.append(((StepState) mutableValueHolder.getValue()).results, ((StepCompleted) outcome).value);
                } else {
                    list = ((StepState) mutableValueHolder.getValue()).results;
                }
                // Example: with three items at index 1, a completed outcome gives next index 2, so
                // the state advances; at index 2 the next index is 3 and the run ends.
                int currentPage = ((StepState) mutableValueHolder.getValue()).index + 1;
                if (currentPage >= ((StepState) mutableValueHolder.getValue()).items.size() || (outcome instanceof StepCancelled)) {
                    if (!list.isEmpty()) {
                        // The flag is true only if every item produced a result, e.g. 3 results
                        // for 3 items; a cancel after 2 results gives false.
                        if (list.size() == ((StepState) mutableValueHolder.getValue()).items.size()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        unaryFunction.invoke(new FlowFinished(list, z));
                    } else {
                        unaryFunction.invoke(aborted);
                    }
                    // The reset happens after callback, so a holder read inside callback still
                    // sees the finished run.
                    mutableValueHolder.setValue(new StepState());
                } else {
                    list.getClass();
                    List topics = ((StepState) mutableValueHolder.getValue()).items;
                    topics.getClass();
                    mutableValueHolder.setValue(new StepState(currentPage, list, topics));
                }
                return unit;
            case 1:
                List busTaskIds = (List) obj;
                busTaskIds.getClass();
                // An empty list aborts at once without touching the holder.
                if (busTaskIds.isEmpty()) {
                    unaryFunction.invoke(aborted);
                } else {
                    mutableValueHolder.setValue(new StepState(0, EmptyTopics.INSTANCE, busTaskIds));
                }
                return unit;
            default:
                ResourceHost resourceHost = (ResourceHost) obj;
                if (resourceHost == null) {
                    String prevPath = ((SelectionState) mutableValueHolder.getValue()).name;
                    mutableValueHolder.setValue(new SelectionState(IdleStatus.INSTANCE, prevPath));
                } else {
                    String memberName = ((SelectionState) mutableValueHolder.getValue()).name;
                    // Throws if the selection has no name, before any address is built or the host
                    // is bound.
                    Objects.requireNonNull(memberName);
                    ImmutableWebAddress address = new ImmutableWebAddress(memberName, resourceHost);
                    resourceHost.bind(memberName);
                    unaryFunction.invoke(new StepCompleted(address));
                }
                return unit;
        }
    }
}
