/*
 * Interpolator that maps input time onto a table of evenly spaced sample values, blending between
 * the two neighbouring samples.
 */
package android.app;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Width of one segment: with 5 values there are 4 segments, each 0.25 wide.
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public float getInterpolation(float f) {
        // Inputs at or beyond the ends clamp to exactly 1 or 0 without reading the table.
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // Finds the segment index, capped at length minus 2 so that min + 1 stays in range. With 5
        // values and f = 0.6, (int)(4 × 0.6) = 2, so min = 2.
        int min = Math.min((int) (((float) (this.values.length - 1)) * f), this.values.length - 2);
        float step = this.step;
        // Position within the segment, from 0 to 1: with f = 0.6 and step 0.25, (0.6 − 0.5) / 0.25
        // = 0.4.
        float fraction = (f - (((float) min) * step)) / step;
        float[] values = this.values;
        return ViewTextHelper.lerpScaled(values[min + 1], values[min], fraction, values[min]);
    }
}
