/*
 * Holds direct references to the views of a list card rooted at a MaterialCardView: its title,
 * subtitle and action text views. getRoot returns the card.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ListCardBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatTextView actionText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Of the many views passed in, only the root and the three text views named by the fields are
     * stored.
     */
    public ListCardBinding(MaterialCardView rootView, View bottomDivider, ImageView deleteIcon,
            ConstraintLayout mainContent, MaterialCardView swipeLayout, AppCompatTextView statusText,
            AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView titleText,
            AppCompatTextView actionLabel, AppCompatTextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
