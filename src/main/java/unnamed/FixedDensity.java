/*
 * Screen density that reports a density of 1.0 and a font scale of 1.0.
 */
package unnamed;

public final class FixedDensity implements ScreenDensity {
    public final int mode;

    public FixedDensity(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getDensity() {
        // Mode 0 and every other mode give 1.0, so the stored mode does not change either result.
        switch (this.mode) {
            case 0:
                return 1.0F;
            default:
                return 1.0F;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.mode) {
            case 0:
                return 1.0F;
            default:
                return 1.0F;
        }
    }
}
