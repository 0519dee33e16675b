/*
 * Holds references to a card's root ConstraintLayout, its icon and its label, so callers can reach
 * these views through fields after construction.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding implements mn {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Only root, icon and label are kept in fields.
   */
  public CardLayoutBinding(@NonNull ConstraintLayout root, @NonNull View rootView,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View a() {
    return root;
  }

}
