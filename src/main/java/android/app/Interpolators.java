/*
 * Supplies reusable time curves: LINEAR returns its input, BOUNCE_OUT is a piecewise quadratic
 * bounce, and BOUNCE_IN mirrors it.
 */
package android.app;

import android.animation.TimeInterpolator;

public class Interpolators {
    public static final Easing LINEAR = new Easing() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            return f;
        }
    };
    public static final Easing BOUNCE_IN = new Easing() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            // Mirrors BOUNCE_OUT in both time and value; BOUNCE_OUT is read when this method runs,
            // not at construction, so its later declaration does no harm.
            return 1.0f - Interpolators.BOUNCE_OUT.getInterpolation(1.0f - f);
        }
    };
    public static final Easing BOUNCE_OUT = new Easing() {
        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            // Four parabolic segments; f = 0.5 falls in the second: (0.5 − 0.54545456)² × 7.5625 +
            // 0.75 ≈ 0.7656.
            return f < 0.36363637f ? 7.5625f * f * f : f < 0.72727275f ? ((f - 0.54545456f) * 7.5625f * (f - 0.54545456f)) + 0.75f : f < 0.90909094f ? ((f - 0.8181818f) * 7.5625f * (f - 0.8181818f)) + 0.9375f : 0.984375f + ((f - 0.95454544f) * 7.5625f * (f - 0.95454544f));
        }
    };

    public interface Easing extends TimeInterpolator {
    }
}
