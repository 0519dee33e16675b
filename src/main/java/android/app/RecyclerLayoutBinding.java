/*
 * View binding for a layout whose root is a LinearLayout that holds a RecyclerView; it keeps the
 * root and the list for direct access.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, TextView tvNoData) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
