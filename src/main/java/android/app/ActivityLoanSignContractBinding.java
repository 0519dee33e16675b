/*
 * Keeps references to the views of a loan contract signing screen: a toolbar, an image and an
 * inner container. The outer constraint layout is exposed as the root.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityLoanSignContractBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    /**
     * The second ConstraintLayout argument, which is separate from rootView; content placed in it
     * stays inside the outer layout.
     */
    public final ConstraintLayout container;

    public final Toolbar toolbar;

    public ActivityLoanSignContractBinding(
        ConstraintLayout constraintLayout,
        ImageView imageView,
        ConstraintLayout constraintLayout2,
        FragmentContainerView fragmentContainerView,
        Toolbar toolbar,
        View view) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.container = constraintLayout2;
        this.toolbar = toolbar;
        }

    /**
     * Returns the outer layout given first to the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
