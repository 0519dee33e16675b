/*
 * Holds the views of one account-history row, so an adapter can fill them without looking them up
 * again. Each value text view has a matching label view: amount, principal, reference and
 * statement time. It implements mn, whose a() returns the root card.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The binding of item_account_history, one statement row (the card is the root). */
class ItemAccountHistoryBinding(
    val root: MaterialCardView,
    val btnDownload: AppCompatButton,
    val cardView: MaterialCardView,
    val constraintLayout: ConstraintLayout,
    val divider: View,
    val tvAmount: TextView,
    val tvAmountLabel: TextView,
    val tvHistoryType: TextView,
    val tvPrincipal: TextView,
    val tvPrincipalLabel: TextView,
    val tvRefId: TextView,
    val tvRefIdLabel: TextView,
    val tvStatementDateTime: TextView,
    val tvStatementDateTimeLabel: TextView
) : mn {
    /**
     * a() returns the root card, which all the other views sit in.
     */
    override fun a(): View = root
}
