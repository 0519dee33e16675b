/*
 * Holds the views of a content layout. The constructor receives the full set of child views but
 * keeps only the outer root layout, the image view and the inner content layout, and getRoot
 * returns the outer root.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ContentBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final AppCompatImageView imageView;

    /**
     * Argument order matters: the first LinearLayout becomes the root returned by getRoot, and the
     * third becomes the inner content layout, so swapping them changes what callers attach.
     */
    public ContentBinding(final LinearLayout rootLayout, final AppCompatImageView imageView, final LinearLayout contentLayout, final View view2, final TextView textView, final TextView textView2, final TextView textView3, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2, final AppCompatTextView appCompatTextView3, final TextView textView4) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
