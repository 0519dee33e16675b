package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's postponement-request card; a (the card) opens the requests; titleText
 * is its label.
 */
class DashboardPostponeBinding(
    val root: MaterialCardView,
    val tvRequestStatus: TextView,
    val tvRequestStatusInfo: TextView,
    val tvRequestStatusLabel: TextView
) : mn {
    val a get() = root

    val titleText: TextView get() = tvRequestStatusLabel

    override fun a(): View = root
}
