package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslRadioButton

/** The address step's delivery card: where letters go, b the current address, c the house register, d work. */
class mp2(
    val a: MaterialCardView,
    val card: MaterialCardView,
    val divider123: View,
    val linearLayout777: LinearLayout,
    val b: DslRadioButton,
    val c: DslRadioButton,
    val d: DslRadioButton,
    val textView933: TextView
) : mn {
    override fun a(): View = a

    val radioButtonDeliveryCurrentAddress get() = b
    val radioButtonDeliveryRegisterAddress get() = c
    val radioButtonDeliveryWorkAddress get() = d
}
