// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment); it is not the library's code.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours; colour i paints entry i (the list repeats if shorter). */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<>() : colors;
    }

    /** Stored only: this stand-in draws no value texts. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Stored only: this stand-in draws no icons. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }
}
