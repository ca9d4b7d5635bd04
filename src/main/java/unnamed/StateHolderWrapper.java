/*
 * Wraps a StateHolder in a BaseState subtype, held as a final field.
 */
package unnamed;

public final class StateHolderWrapper extends BaseState {

    public final StateHolder state;

    public StateHolderWrapper(StateHolder stateHolder) {
        this.state = stateHolder;
    }

}
