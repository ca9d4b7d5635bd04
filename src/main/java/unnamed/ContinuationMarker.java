/*
 * Provides two shared continuation instances chosen by kind. Kind 0 rejects every use as already
 * complete. Other kinds act as an inert continuation with an empty context that ignores results.
 */
package unnamed;

public final class ContinuationMarker implements Continuation {
    /**
     * completed (kind 0) throws from getContext and resumeWith; active (kind 1) returns
     * EmptyExecutionContext.INSTANCE and discards any result.
     */
    public static final ContinuationMarker completed = new ContinuationMarker(0);
    public static final ContinuationMarker active = new ContinuationMarker(1);
    public final int kind;

    public ContinuationMarker(int kind) {
        this.kind = kind;
    }

    private void consume(Object result) {
    }

    @Override
    public final ExecutionContext getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");

            default:
                return EmptyExecutionContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 replaces the default text, and it uses the completion message.
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
