/*
 * View binding for a NestedScrollView layout that exposes the scroll root, an AppCompat button, a
 * nested ContentBinding2 and a RecyclerView, with getRoot returning the scroll view. The
 * constructor receives the layout's other views as well, including a second NestedScrollView
 * reference, and stores only those four.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ContentBinding2 contentBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public ScrollBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton button, @NonNull LinearLayout containerLayout, @NonNull ContentBinding2 contentBinding, @NonNull NestedScrollView hostView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView toolbarTextView) {
        this.root = rootView;
        this.button = button;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
