/*
 * Animation interpolator whose curve is a cosine wave damped by an exponential decay.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public final double damping;
    public final double frequency;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float t) {
        double d = t;
        // Computes 1 − cos(frequency·t)·e^(−t/damping). At t = 0 this is 1 − 1·1 = 0. As the
        // exponential factor shrinks with a positive damping, the output settles towards 1.
        return (float) ((Math.cos(this.frequency * d) * (-1.0d) * Math.pow(2.718281828459045d, (-d) / this.damping)) + 1.0d);
    }
}
