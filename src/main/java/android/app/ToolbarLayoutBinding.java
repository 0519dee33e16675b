/*
 * View binding for a toolbar layout rooted in a ConstraintLayout; it keeps the root and one
 * toolbar.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(ConstraintLayout rootView, Toolbar toolbar, FragmentContainerView container, Toolbar toolbar2, TextView tvTitle) {
        this.rootView = rootView;
        // The toolbar field is set from the fourth argument, toolbar2, not from the second.
        this.toolbar = toolbar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
