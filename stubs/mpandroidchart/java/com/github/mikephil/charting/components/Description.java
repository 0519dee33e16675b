// Small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from this
// app's own calls (InternalLoanSearchStep3Fragment); it is not the library's code.
package com.github.mikephil.charting.components;

/** Only the on/off switch; this stand-in draws no description text. */
public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
