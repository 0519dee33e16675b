/*
 * View binding for a card layout showing a title, subtitle, value label and value. The constructor
 * receives every view in the layout but stores only the card root and those four text views, and
 * getRoot returns the card.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.valdenia.dsl.core.platform.widget.IBankTextView;

public final class AccountInfoAmountsBinding implements ViewBinding {
   @NonNull
   public final MaterialCardView rootView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView valueLabelView;
   @NonNull
   public final TextView valueView;

   public AccountInfoAmountsBinding(@NonNull MaterialCardView rootView, @NonNull View divider, @NonNull TextView subtitleView, @NonNull IBankTextView bankTextView, @NonNull TextView titleView, @NonNull TextView footerLabelView, @NonNull TextView valueLabelView, @NonNull TextView footerView, @NonNull TextView valueView, @NonNull TextView layoutGuide, @NonNull TextView textView) {
      this.rootView = rootView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
      this.valueLabelView = valueLabelView;
      this.valueView = valueView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the MaterialCardView as a plain View, the top of the inflated hierarchy.
      return this.rootView;
   }
}
