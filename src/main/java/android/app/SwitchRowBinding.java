/*
 * Holds a row's ConstraintLayout root, Switch and label TextView, all supplied by the caller
 * through the constructor; getRoot returns the root for ViewBinding.
 */
package android.app;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView label;

  // The second layout is passed in but not kept.
  public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Switch toggle, @NonNull TextView label) {
    this.root = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
