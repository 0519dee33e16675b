// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment, InternalSearchStepAdapter); it is not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws the data set's entries as pie slices, each sweeping 360 degrees times its share of the
 * sum of the values, in the data set's colours, starting at the rotation angle (degrees clockwise
 * from 3 o'clock) and going clockwise; then the hole, if enabled, as a circle in the hole colour
 * whose radius is holeRadius percent of the pie's. Nothing is drawn until data with a positive
 * sum is set. Labels, values, legend, description and touch handling are not drawn or done.
 */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private Highlight[] highlighted;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private boolean touchEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawRoundedSlices;
    private boolean drawSlicesUnderHole;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Stored; the app passes null, which clears any highlight. Highlights are not drawn. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    /** No animation: the chart is simply redrawn in its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /** Percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Stored only (the app sets it equal to the hole radius, so no ring would show). */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Degrees clockwise from 3 o'clock where the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
        invalidate();
    }

    // Stored only: slice angles do not depend on them, and nothing here draws text, rounds
    // slices, or handles touches.
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += sliceValue(set, i);
        if (!(sum > 0f)) return;

        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0f) return;
        float cx = left + w / 2f, cy = top + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<Integer> colors = set.getColors();
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * sliceValue(set, i) / sum;
            if (sweep <= 0f) continue;
            Integer color = colors.isEmpty() ? null : colors.get(i % colors.size());
            slicePaint.setColor(color == null ? Color.GRAY : color);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }
        if (drawHoleEnabled && holeRadius > 0f) {
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * Math.min(holeRadius, 100f) / 100f, holePaint);
        }
    }

    private static float sliceValue(PieDataSet set, int i) {
        PieEntry e = set.getEntryForIndex(i);
        float v = e == null ? 0f : Math.abs(e.getValue());
        return Float.isNaN(v) || Float.isInfinite(v) ? 0f : v;
    }
}
