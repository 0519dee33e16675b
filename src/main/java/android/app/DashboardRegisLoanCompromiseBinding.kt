package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's loan-compromise registration card: register (b), the status caption (c)
 * and value (d).
 */
class DashboardRegisLoanCompromiseBinding(
    val root: MaterialCardView,
    val btnRegistrationLoanCompromise: TextView,
    val tvRegisStatus: TextView,
    val tvRegisStatusValue: TextView
) : mn {
    val b get() = btnRegistrationLoanCompromise
    val c get() = tvRegisStatus
    val d get() = tvRegisStatusValue

    override fun a(): View = root
}
