/*
 * View binding that holds the root ConstraintLayout and toolbar of an inflated layout.
 */
package android.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ToolbarContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * The fragment container view is accepted but not stored, so only the root and the toolbar are
     * reachable afterwards.
     */
    public ToolbarContainerBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        this.rootLayout = constraintLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The root layout is the view returned as the binding's root.
        return this.rootLayout;
    }
}
