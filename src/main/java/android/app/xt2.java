/*
 * View holder for a card with title, subtitle, date, amount and status texts. The constructor
 * accepts more views than it keeps, storing the root card and five TextViews. a() returns the root
 * as the mn view.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class xt2 implements mn {
    public final MaterialCardView a;
    /**
     * The letters do not follow declaration order: d is the date text, e the amount and f the
     * status.
     */
    public final TextView b, c, e, f, d;

    public xt2(
            MaterialCardView root,
            MaterialCardView cardRecyclerView,
            ConstraintLayout contentView,
            View infoRowView,
            TextView titleText,
            TextView titleText2,
            TextView subtitleText,
            TextView dateTextView,
            TextView dateText2,
            TextView amountText,
            TextView amountText2,
            TextView statusText,
            TextView titleText3)
    {

        this.a = root;
        this.b = titleText;
        this.c = subtitleText;
        this.e = amountText;
        this.f = statusText;
        this.d = dateTextView;

    }

    @Override public View a() {
        return a;
    }
}
