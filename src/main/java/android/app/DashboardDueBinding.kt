package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's due card: the instalment due, its date and the pay button (b). Short
 * names a-i are the fragment's, in the order of the views.
 */
class DashboardDueBinding(
    val root: MaterialCardView,
    val btnDuePayment: TextView,
    val layoutDueDate: View,
    val layoutTotalAmount: View,
    val tvDueCaption: TextView,
    val tvDueDate: TextView,
    val tvPaymentCaption: TextView,
    val tvPaymentDetail: TextView,
    val tvTotalAmount: TextView
) : mn {
    val b get() = btnDuePayment
    val c get() = layoutDueDate
    val d get() = layoutTotalAmount
    val e get() = tvDueCaption
    val f get() = tvDueDate
    val g get() = tvPaymentCaption
    val h get() = tvPaymentDetail
    val i get() = tvTotalAmount

    override fun a(): View = root
}
