/*
 * Applies each frame of a ValueAnimator to an app bar header by pushing the animated value into
 * the behavior's offset setter.
 */
package android.app;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout parent;
    public final AppBarLayout layout;

    public AppBarOffsetUpdateListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout parent, AppBarLayout layout) {
        this.behavior = behavior;
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values or this cast throws; an animation from 0 to
        // -120 passes each frame's value, such as -60, to setHeaderTopBottomOffset in turn.
        this.behavior.setHeaderTopBottomOffset(this.parent, this.layout, ((Integer) animation.getAnimatedValue()).intValue());
    }
}
