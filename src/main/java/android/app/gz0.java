/*
 * Animation listener that feeds each animated float into the bottom sheet's background through
 * s(). Frames are ignored while the behavior has no background.
 */
package android.app;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class gz0 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior a;

    public gz0(BottomSheetBehavior bottomSheetBehavior) {
        this.a = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        k21 background = this.a.i;
        if (background != null) {
            background.s(floatValue);
        }
    }
}
