/*
 * Holds the root card and RecyclerView of an inflated layout. The constructor also accepts a
 * LinearLayout and a TextView but keeps neither, and getRoot returns the card.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class RecyclerCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final RecyclerView recyclerView;

    public RecyclerCardBinding(MaterialCardView rootView, LinearLayout layout, RecyclerView recyclerView,
            TextView view) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
