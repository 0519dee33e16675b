package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's overdue card; a (the card) opens payment; caption and amount are its
 * texts under the names the payment observer reads.
 */
class DashboardOverdueBinding(
    val root: MaterialCardView,
    val tvOverDueCaption: TextView,
    val tvOverTotalAmount: TextView
) : mn {
    val a get() = root

    val caption: TextView get() = tvOverDueCaption

    val amount: TextView get() = tvOverTotalAmount

    override fun a(): View = root
}
