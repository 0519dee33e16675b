/*
 * Holds typed references to a list screen's root scroll view, two buttons, a RecyclerView and a
 * nested LoadingBinding. The constructor takes 12 positional arguments and keeps five, and getRoot
 * returns the root NestedScrollView.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final LoadingBinding loadingBinding;

    public final RecyclerView recyclerView;

    /**
     * The root is the first NestedScrollView argument; the second one, tenth in order, is not
     * stored, and neither are the image, layouts or text views.
     */
    public ListScreenBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, View view, ImageView imageView, LinearLayout linearLayout, LoadingBinding loadingBinding, LinearLayout linearLayout2, RecyclerView recyclerView, NestedScrollView nestedScrollView2, TextView textView, TextView textView2) {
        this.rootView = nestedScrollView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
