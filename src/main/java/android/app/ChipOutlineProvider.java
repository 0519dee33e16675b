/*
 * Supplies a chip's view outline from its background drawable.
 */
package android.app;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        ChipBackgroundDrawable drawable = this.chip.g;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no background drawable the outline is made fully transparent, so the chip casts
            // no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
