package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's debt-restructuring registration card: register (b), view or continue
 * (c), the status caption (d) and value (e).
 */
class DashboardRegisCovidBinding(
    val root: MaterialCardView,
    val btnRegistrationCovidCampaign: TextView,
    val btnViewRegistrationCovidCampaign: TextView,
    val tvRegisStatus: TextView,
    val tvRegisStatusValue: TextView
) : mn {
    val b get() = btnRegistrationCovidCampaign
    val c get() = btnViewRegistrationCovidCampaign
    val d get() = tvRegisStatus
    val e get() = tvRegisStatusValue

    override fun a(): View = root
}
