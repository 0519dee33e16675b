/*
 * Holds direct references to the views of a card layout rooted at a MaterialCardView, so callers
 * reach its action button, content container and title, subtitle, detail and footer text views
 * without looking them up. Of the many views the constructor receives, only these and the root are
 * kept.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatButton actionButton;

    public final ConstraintLayout container;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    public CardItemBinding2(MaterialCardView rootView, AppCompatButton actionButton, MaterialCardView card,
            View footerDivider, View headerDivider, ConstraintLayout container,
            TextView titleText, TextView titleLabel, TextView subtitleText, TextView subtitleLabel,
            TextView detailText, TextView detailLabel, TextView footerText, TextView footerLabel,
            TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        // The root is the MaterialCardView passed first to the constructor, not the inner
        // container.
        return rootView;
    }
}
