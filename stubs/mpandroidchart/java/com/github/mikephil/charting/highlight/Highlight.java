// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment); it is not the library's code.
package com.github.mikephil.charting.highlight;

/** Type of the argument of PieChart.highlightValues; the app only ever passes null. */
public class Highlight {
}
