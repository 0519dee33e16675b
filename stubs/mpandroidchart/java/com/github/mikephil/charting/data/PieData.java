// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment); it is not the library's code.
package com.github.mikephil.charting.data;

/** Holds the one data set a pie chart draws. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
