/*
 * Binds the views of a legal disclaimer card: it finds each required child by ID under the root
 * card and either returns a binding that holds them or throws, naming the first ID it could not
 * find. The root card and the disclaimer views can then be reached as fields, and a() returns the
 * card.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class LegalDisclaimerBinding implements mn {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ConstraintLayout layoutCheckBoxLegal;

  @NonNull
  public final TextView tvDisclaimerDetail;

  @NonNull
  public final TextView tvDisclaimerTitle;

  /**
   * Only rootView, checkBox, layoutCheckBoxLegal and both disclaimer text views are kept in
   * fields.
   */
  public LegalDisclaimerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLegal,
      @NonNull ImageView checkBox, @NonNull ConstraintLayout layoutCheckBoxLegal,
      @NonNull TextView tvDisclaimerConfirm, @NonNull TextView tvDisclaimerDetail,
      @NonNull TextView tvDisclaimerTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutCheckBoxLegal = layoutCheckBoxLegal;
    this.tvDisclaimerDetail = tvDisclaimerDetail;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  /**
   * Each lookup stores its ID in id before searching. When a view is null, the break leaves id
   * naming exactly that view.
   */
  @NonNull
  public static LegalDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself must be a MaterialCardView; any other view type fails here with a
      // ClassCastException before any lookup.
      MaterialCardView cardLegal = (MaterialCardView) rootView;

      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layoutCheckBoxLegal;
      ConstraintLayout layoutCheckBoxLegal = rootView.findViewById(R.id.layoutCheckBoxLegal);
      if (layoutCheckBoxLegal == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerConfirm;
      TextView tvDisclaimerConfirm = rootView.findViewById(R.id.tvDisclaimerConfirm);
      if (tvDisclaimerConfirm == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerDetail;
      TextView tvDisclaimerDetail = rootView.findViewById(R.id.tvDisclaimerDetail);
      if (tvDisclaimerDetail == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerTitle;
      TextView tvDisclaimerTitle = rootView.findViewById(R.id.tvDisclaimerTitle);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      // The root card is passed twice, once as the root and once as the card.
      return new LegalDisclaimerBinding(cardLegal, cardLegal, checkBox,
          layoutCheckBoxLegal, tvDisclaimerConfirm, tvDisclaimerDetail, tvDisclaimerTitle);
    }
    // Example: if the checkbox is found but layoutCheckBoxLegal is not, id still holds
    // R.id.layoutCheckBoxLegal, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
