package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's legal-status card; a (the card) opens the account information.
 */
class DashboardLegalBinding(
    val root: MaterialCardView,
    val tvGrpFlag: TextView,
    val tvLegalStatus: TextView,
    val tvTitleLegalStatus: TextView
) : mn {
    /** The card, under its short name. */
    val a get() = root

    /** The status's detail. */
    val tvLegalStatusDetail: TextView get() = tvGrpFlag

    override fun a(): View = root
}
