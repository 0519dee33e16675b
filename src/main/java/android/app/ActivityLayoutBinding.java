/*
 * Holds the views of an activity layout whose root is a ConstraintLayout. It keeps the root and
 * the toolbar so callers can reach them, and getRoot returns that root layout.
 */
package android.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public ActivityLayoutBinding(final ConstraintLayout rootView, final FragmentContainerView fragmentContainerView, final Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }


    @Override
    public View getRoot() {
        return this.rootView;
    }
}
