/*
 * Holds the views of a card item layout as a view binding whose root is the material card, and
 * getRoot returns that card so callers can attach it.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
    public final MaterialCardView root;

    public final TextView titleView;
    public final TextView valueView;

    /**
     * Only the root, title and value views are kept from the arguments.
     */
    public CardItemBinding(MaterialCardView root, ImageView cardUnderScroll, MaterialCardView cardCard,
            TextView titleView, TextView valueView, TextView contentText) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
