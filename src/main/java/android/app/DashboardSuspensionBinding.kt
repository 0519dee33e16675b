package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's suspension-request card; a (the card) opens the requests; titleText is
 * its label.
 */
class DashboardSuspensionBinding(
    val root: MaterialCardView,
    val tvSuspensionStatus: TextView,
    val tvSuspensionStatusInfo: TextView,
    val tvSuspensionStatusLabel: TextView
) : mn {
    val a get() = root

    val titleText: TextView get() = tvSuspensionStatusLabel

    override fun a(): View = root
}
