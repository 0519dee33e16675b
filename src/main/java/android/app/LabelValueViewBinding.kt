package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A label and its value in one row (custom_view_label_value); the payment cards list promotion discounts with it. */
class LabelValueViewBinding(
    val root: LinearLayout,
    val layout: LinearLayout,
    val tvLabel: TextView,
    val tvValue: TextView,
) : mn {
    override fun a(): View = root
}
