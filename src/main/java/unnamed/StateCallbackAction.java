/*
 * Reads the state holder and passes its value to the callback, with kind choosing how. Kind 0
 * casts the value to Boolean, 1 to SelectionValue, 2 takes a SelectionHolder's value field, and 3
 * resets the state and reports NoSelection. Any other kind casts to SortFilter.
 */
package unnamed;

public final class StateCallbackAction implements ComposableAction {
    public final UnaryFunction callback;
    public final MutableValueHolder state;
    public final int kind;

    public StateCallbackAction(UnaryFunction callback, MutableValueHolder state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A state value of the wrong type for the kind throws ClassCastException before the
        // callback runs.
        switch(this.kind) {
            case 0: {
                ((UnaryFunction)this.callback).invoke(((Boolean)this.state.getValue()));
                break;
            }
            case 1: {
                ((UnaryFunction)this.callback).invoke(((SelectionValue)this.state.getValue()));
                break;
            }
            case 2: {
                ((UnaryFunction)this.callback).invoke(((SelectionHolder)this.state.getValue()).value);
                break;
            }
            case 3: {
                // The state is reset before the callback runs, so the callback already reads
                // ClearedState from it.
                this.state.setValue(new ClearedState());
                ((UnaryFunction)this.callback).invoke(NoSelection.INSTANCE);
                break;
            }
            default: {
                ((UnaryFunction)this.callback).invoke(((SortFilter)this.state.getValue()));
            }
        }
        return u79.a;
    }
}
