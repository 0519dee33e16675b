/*
 * Called with a disbursement history item, it opens the refund-channel screen, passing the item's
 * id, the type "disbursement" and its cancel process.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment
import androidx.core.os.bundleOf
import th.or.studentloan.app.R

class DisbursementHistoryClickHandler(private val fragment: LoanDisbursementHistoryFragment) : Function1<DisbursementHistoryItem, Unit> {
  override fun invoke(`it`: DisbursementHistoryItem) {
    // Items without a cancel process are ignored, and no navigation happens.
    if (it.cancelProcess != null) {
      fragment.navigateTo(
        R.id.nextToLoanRefundChannel,
        bundleOf(
          "id" to it.disbursementId,
          "type" to "disbursement",
          "cancelProcess" to it.cancelProcess
        )
      )
    }
  }
}
