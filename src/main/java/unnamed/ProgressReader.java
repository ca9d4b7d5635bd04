/*
 * Supplies the progress of the host's current state as a float, returning 0 when the host or its
 * state is null. Mode 0 and every other mode compute this the same way.
 */
package unnamed;

public final class ProgressReader implements FloatProvider
{
    public final int mode;
    /**
     * Nullable; a null host yields 0 rather than an exception.
     */
    public final ProgressHost source;

    public ProgressReader(final ProgressHost source, final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final float invoke() {
        switch (this.mode) {
            default: {
                final ProgressHost source = this.source;
                float e2 = 0.0f;
                if (source != null) {
                    final ProgressState state = source.getState();
                    if (state != null) {
                        e2 = state.progress.floatValue();
                    }
                }
                return e2;
            }
            case 0: {
                final ProgressHost source2 = this.source;
                float e3 = 0.0f;
                if (source2 != null) {
                    final ProgressState state2 = source2.getState();
                    if (state2 != null) {
                        e3 = state2.progress.floatValue();
                    }
                }
                return e3;
            }
        }
    }
}
