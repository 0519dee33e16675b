package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditTextPlusMinus

/** The personal step's card of the siblings still studying (a counter). */
class SiblingCardBinding(
    private val rootView: MaterialCardView,
    val etPersonAmountStudyBroSis: DslEditTextPlusMinus,
    val linearLayout55: View,
    val textView200: TextView,
    val textView82: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
