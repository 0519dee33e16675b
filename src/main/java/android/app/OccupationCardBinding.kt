/*
 * Unlike the other bindings here it implements ViewBinding, keeping the card private and exposing
 * it only through getRoot.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslOccupation

/** The personal step's card of the borrower's occupation. */
class OccupationCardBinding(
    private val rootView: MaterialCardView,
    val cvOccupation: DslOccupation,
    val divider11: View,
    val textView112: TextView
) : ViewBinding {
    /**
     * Gives the card as a plain View.
     */
    override fun getRoot(): View = rootView
}
