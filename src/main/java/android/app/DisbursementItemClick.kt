/*
 * Row click handler that navigates to the disbursement info screen, passing the item's
 * disbursement id and disburse status code as bundle arguments.
 */
package android.app

import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementHistoryFragment
import th.or.studentloan.app.R

class DisbursementItemClick(val fragment: LoanSignDisbursementHistoryFragment) : (DisbursementItem) -> Unit {
    override fun invoke(disbursement: DisbursementItem) {
        fragment.navigateTo(R.id.nextToLoanSignDisbursementInfo, bundleOf("disbursementId" to disbursement.disbursementId, "disbursementStatusCode" to disbursement.disburseStatusCode))
    }
}
