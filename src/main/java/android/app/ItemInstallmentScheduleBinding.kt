/*
 * Keeps the instalment row's views as references the caller supplies. With no inflate or bind of
 * its own, every label and value must be looked up elsewhere before construction, and the class
 * only passes them on.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valdenia.dsl.core.platform.widget.IBankTextView

/** The binding of item_installment_schedule, one instalment row (the card is the root). */
class ItemInstallmentScheduleBinding(
    val root: CardView,
    val cardView: CardView,
    val linearLayout: View,
    val tvInterest: TextView,
    val tvInterestLabel: IBankTextView,
    val tvOrder: TextView,
    val tvOriginalAmount: TextView,
    val tvOriginalAmountLabel: TextView,
    val tvOriginalWithInterestAmount: TextView,
    val tvOriginalWithInterestAmountLabel: IBankTextView,
    val tvPrincipleRatio: TextView,
    val tvPrincipleRatioLabel: TextView,
    val tvYear: TextView
) : mn {
    /**
     * Returns root unchanged.
     */
    override fun a(): View = root
}
