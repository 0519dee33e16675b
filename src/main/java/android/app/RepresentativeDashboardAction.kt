/*
 * Navigates from a tapped disbursement item to the sign-disbursement screen, passing its id, its
 * status code and the fixed value "A".
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment

class RepresentativeDashboardAction(private val fragment: RepresentativeDashboardFragment) :
    (DisbursementItem) -> Unit {
    override fun invoke(item: DisbursementItem) {
        fragment.navigateToSignDisbursement(
            item.disbursementId,
            item.disburseStatusCode,
            "A"
        )
    }
}
