/*
 * Gives typed access to a MaterialCardView item holding a RecyclerView rvDocument and a TextView
 * tvTitle. bind looks both up in order and throws NullPointerException naming the first missing
 * id; otherwise it builds the binding.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class SearchDocumentBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RecyclerView documentList;

  // The card and caption views are passed in but not kept.
  public SearchDocumentBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull RecyclerView documentList, @NonNull TextView caption) {
    this.root = rootView;
    this.documentList = documentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-card root fails with ClassCastException first.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.rvDocument;
      RecyclerView documentList = (RecyclerView) rootView.findViewById(id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView caption = (TextView) rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      // The same card object fills both the root and the card parameter.
      return new SearchDocumentBinding(card, card, documentList, caption);
    }
    // getResourceName turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
