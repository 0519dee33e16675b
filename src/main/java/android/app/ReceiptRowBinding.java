/*
 * Holds references to one receipt row's root layout, icon and content layout. The outer
 * LinearLayout is exposed as the binding root.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ReceiptRowBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final AppCompatImageView iconView;

  public final LinearLayout contentLayout;

    public ReceiptRowBinding(
    LinearLayout rootLayout,
    AppCompatImageView iconView,
    LinearLayout contentLayout,
    View view,
    TextView firstTextView,
    TextView secondTextView,
    AppCompatTextView firstAmountView,
    AppCompatTextView secondAmountView,
    TextView firstSubTextView,
    TextView secondSubTextView,
    TextView firstDateView) {

        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

  /**
   * Returns the root LinearLayout, which is the first constructor argument, so a list or parent
   * can attach the whole row.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
