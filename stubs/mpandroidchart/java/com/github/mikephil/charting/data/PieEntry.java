// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment); it is not the library's code.
package com.github.mikephil.charting.data;

/** One slice value. */
public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
