/*
 * Gives typed access to a MaterialCardView card showing relationship and representative details:
 * an included parent layout wrapped by ParentLayoutBinding, two LinearLayouts and two TextViews.
 * bind looks each view up by id in order. On the first missing one it throws NullPointerException
 * with that id's resource name; otherwise it passes everything to the constructor.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class RepresentativeInfoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ParentLayoutBinding parentLayout;

  @NonNull
  public final LinearLayout relationshipLayout;

  @NonNull
  public final LinearLayout representativeLayout;

  @NonNull
  public final TextView relationshipText;

  @NonNull
  public final TextView representativeText;

  public RepresentativeInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull ParentLayoutBinding parentLayout, @NonNull LinearLayout relationshipLayout,
      @NonNull LinearLayout representativeLayout, @NonNull TextView relationshipText,
      @NonNull TextView representativeText) {
    this.root = rootView;
    this.parentLayout = parentLayout;
    this.relationshipLayout = relationshipLayout;
    this.representativeLayout = representativeLayout;
    this.relationshipText = relationshipText;
    this.representativeText = representativeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RepresentativeInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the throw after the labeled block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.layoutParent;
      View layoutParent = rootView.findViewById(id);
      // A missing layoutParent skips this whole branch and reaches the throw with id still equal
      // to layoutParent, the same as a break.
      if (layoutParent != null) {
        // The included view is bound by its own binding, which does its own lookups inside it.
        ParentLayoutBinding binding_parentLayout = ParentLayoutBinding.bind(layoutParent);
        id = R.id.layoutRelationship;
        LinearLayout layoutRelationship = (LinearLayout) rootView.findViewById(id);
        if (layoutRelationship == null) {
          break missingId;
        }

        id = R.id.layoutRepresentativeInfo;
        LinearLayout layoutRepresentativeInfo = (LinearLayout) rootView.findViewById(id);
        if (layoutRepresentativeInfo == null) {
          break missingId;
        }

        id = R.id.tvRelationship;
        TextView tvRelationship = (TextView) rootView.findViewById(id);
        if (tvRelationship == null) {
          break missingId;
        }

        id = R.id.tvRepresentative;
        TextView tvRepresentative = (TextView) rootView.findViewById(id);
        if (tvRepresentative == null) {
          break missingId;
        }

        // The root is cast only here, after every lookup, so a non-card root fails with
        // ClassCastException even when all children exist.
        return new RepresentativeInfoBinding((MaterialCardView) rootView, binding_parentLayout,
            layoutRelationship, layoutRepresentativeInfo, tvRelationship, tvRepresentative);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
