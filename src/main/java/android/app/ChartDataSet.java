/*
 * Groups several data series and, when built from series, computes the overall x and y bounds plus
 * separate x bounds for series on the left and on the right axis. Subclasses map highlights and
 * indices to entries, and getEntryCount sums the entry counts of all held series.
 */
package android.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChartDataSet<T extends DataSeries<? extends DataEntry>>{

    /**
     * Bounds start at sentinels, the negative of Float.MAX_VALUE for maxima and Float.MAX_VALUE
     * for minima, so the first compared series replaces them; with no series they keep these
     * values.
     */
    public float xMax = -3.4028235E38f;
    public float xMin = Float.MAX_VALUE;
    public float yMax = -3.4028235E38f;
    public float yMin = Float.MAX_VALUE;

    public float leftXMax = -3.4028235E38f;
    public float leftXMin = Float.MAX_VALUE;
    public float rightXMax = -3.4028235E38f;
    public float rightXMin = Float.MAX_VALUE;
    /**
     * Bounds are computed once in the varargs constructor, and nothing in this class recomputes
     * them when this list changes.
     */
    public List<T> entries;

    public abstract DataEntry getEntryForHighlight(HighlightPoint highlight);

    public abstract T getEntryForIndex(int i);

    public int getEntryCount() {
        int c = 0;
        for (T set : this.entries) {
            c += set.getEntryCount();
        }
        return c;
    }

    /**
     * Leaves the list empty and every bound at its sentinel.
     */
    public ChartDataSet() {
        this.entries = new ArrayList<>();
    }

    public ChartDataSet(T... sets) {
        List<T> list = new ArrayList<>();
        for (T t : sets) {
            list.add(t);
        }
        this.entries = list;
        AxisSide right = AxisSide.RIGHT;
        AxisSide left = AxisSide.LEFT;
        this.xMax = -3.4028235E38f;
        this.xMin = Float.MAX_VALUE;
        this.yMax = -3.4028235E38f;
        this.yMin = Float.MAX_VALUE;
        // Widens the overall bounds with each series in turn.
        for (T e : this.entries) {
            if (this.xMax < e.getXMax()) {
                this.xMax = e.getXMax();
            }
            if (this.xMin > e.getXMin()) {
                this.xMin = e.getXMin();
            }
            if (this.yMax < e.getYMax()) {
                this.yMax = e.getYMax();
            }
            if (this.yMin > e.getYMin()) {
                this.yMin = e.getYMin();
            }
            if (e.getAxisSide() == left) {
                if (this.leftXMax < e.getXMax()) {
                    this.leftXMax = e.getXMax();
                }
                if (this.leftXMin > e.getXMin()) {
                    this.leftXMin = e.getXMin();
                }
            } else {
                if (this.rightXMax < e.getXMax()) {
                    this.rightXMax = e.getXMax();
                }
                if (this.rightXMin > e.getXMin()) {
                    this.rightXMin = e.getXMin();
                }
            }
        }
        // The axis bounds gathered in the loop above are discarded here and rebuilt below, seeded
        // from the first series on each side.
        this.leftXMax = -3.4028235E38f;
        this.leftXMin = Float.MAX_VALUE;
        this.rightXMax = -3.4028235E38f;
        this.rightXMin = Float.MAX_VALUE;
        T first = null;
        Iterator<T> leftIt = this.entries.iterator();
        while (true) {
            if (!leftIt.hasNext()) {
                break;
            }
            T v = leftIt.next();
            if (v.getAxisSide() == left) {
                first = v;
                break;
            }
        }
        if (first != null) {
            // Seeding from the first left series and then scanning all left series gives, for left
            // series spanning x 0..10 and 4..15, a leftXMin of 0 and a leftXMax of 15.
            this.leftXMax = first.getXMax();
            this.leftXMin = first.getXMin();
            for (T set : this.entries) {
                if (set.getAxisSide() == left) {
                    if (set.getXMin() < this.leftXMin) {
                        this.leftXMin = set.getXMin();
                    }
                    if (set.getXMax() > this.leftXMax) {
                        this.leftXMax = set.getXMax();
                    }
                }
            }
        }
        T firstRight = null;
        Iterator<T> it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            T v = it.next();
            if (v.getAxisSide() == right) {
                firstRight = v;
                break;
            }
        }
        // Only series whose side is exactly RIGHT count here; if there is none the right bounds
        // keep their sentinels, so all-left data leaves rightXMin at Float.MAX_VALUE.
        if (firstRight != null) {
            this.rightXMax = firstRight.getXMax();
            this.rightXMin = firstRight.getXMin();
            for (T set2 : this.entries) {
                if (set2.getAxisSide() == right) {
                    if (set2.getXMin() < this.rightXMin) {
                        this.rightXMin = set2.getXMin();
                    }
                    if (set2.getXMax() > this.rightXMax) {
                        this.rightXMax = set2.getXMax();
                    }
                }
            }
        }
    }
}
