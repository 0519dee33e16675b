/*
 * Holds references to a list card's root MaterialCardView, its RecyclerView and its label, so
 * callers can reach them as fields.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ListItemBinding implements mn {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * Only root, recyclerView and label are kept in fields.
   */
  public ListItemBinding(@NonNull MaterialCardView root, @NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView label) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public View a() {
    return root;
  }

}
