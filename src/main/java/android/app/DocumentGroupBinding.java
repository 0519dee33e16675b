/*
 * Gives typed access to the views of item_document_group: a MaterialCardView root holding a
 * RecyclerView rvDocument and two TextViews, tvCaption and tvSubCaption. inflate inflates the
 * layout and can add it to a parent, then hands it to bind. bind looks each view up by id in order
 * and throws NullPointerException naming the first missing id.
 */
package android.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class DocumentGroupBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subCaption;

  // The card view is passed in but not kept.
  public DocumentGroupBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull RecyclerView documentList, @NonNull TextView caption,
      @NonNull TextView subCaption) {
    this.root = rootView;
    this.documentList = documentList;
    this.caption = caption;
    this.subCaption = subCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DocumentGroupBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labeled block can name whichever view
    // was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException first.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.rvDocument;
      RecyclerView documentList = (RecyclerView) rootView.findViewById(id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView caption = (TextView) rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tvSubCaption;
      TextView subCaption = (TextView) rootView.findViewById(id);
      if (subCaption == null) {
        break missingId;
      }

      return new DocumentGroupBinding((MaterialCardView) rootView, card, documentList, caption,
          subCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DocumentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_document_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
