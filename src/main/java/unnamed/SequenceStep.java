/*
 * A step that forwards route application and measurement to a StepHost's delegate (kind 0) or to a
 * StepTarget (any other kind). In both cases the Array2 is first converted through StepConversions
 * and then prepared.
 */
package unnamed;

public final class SequenceStep extends AbstractStep {
    public final int kind;
    public final Object source;

    public SequenceStep(Object source, int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final RouteResult apply(Array2 l) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    StepDelegate delegate = ((StepHost) source).delegate;
                    // The effect is the delegate's apply on the prepared value; this method itself
                    // returns null in both branches.
                    delegate.apply(delegate.prepare(StepConversions.convert(l)));
                    return null;
                }
            default:
                {
                    StepTarget target = (StepTarget) source;
                    target.apply(target.prepare(StepConversions.convert(l)));
                    return null;
                }
        }
    }

    @Override
    public final int measure(Array2 l) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    StepHost host = (StepHost) source;
                    // For kind 0 the delegate prepares the input, but the host, not the delegate,
                    // measures it.
                    return host.measure(host.delegate.prepare(StepConversions.convert(l)));
                }
            default:
                {
                    StepTarget target = (StepTarget) source;
                    return target.measure(target.prepare(StepConversions.convert(l)));
                }
        }
    }
}
