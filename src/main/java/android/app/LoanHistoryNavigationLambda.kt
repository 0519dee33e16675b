/*
 * Handles a tapped loan application item and navigates to the refund channel screen only when that
 * item carries a cancel process.
 */
package android.app

import androidx.core.os.bundleOf

import com.valdenia.dsl.presentation.loanhistory.LoanHistoryFragment

import th.or.studentloan.app.R

class LoanHistoryNavigationLambda(private val fragment: LoanHistoryFragment) : (LoanAppItemInfo) -> Unit {
    override fun invoke(item: LoanAppItemInfo) {
        val cancelProcess = item.cancelProcess
        // Items with a null cancelProcess are ignored, so no navigation happens for them.
        if (cancelProcess != null) {
            // The bundle sends contractId under "id", marks its type as "contract" and passes the
            // cancel process on.
            fragment.navigateTo(
                R.id.nextToLoanRefundChannel,
                bundleOf("id" to item.contractId, "type" to "contract", "cancelProcess" to cancelProcess)
            )
        }
    }
}
