package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment
import th.or.studentloan.app.R

/**
 * Items without cancelProcess ignore the tap; the others open the refund channel screen.
 */
class DisbursementHistoryClickHandler(private val fragment: LoanDisbursementHistoryFragment) : Function1<DisbursementHistoryItem, Unit> {
  override fun invoke(`it`: DisbursementHistoryItem) {
    if (it.cancelProcess != null) {
      fragment.navigate(
        destinationId = R.id.nextToLoanRefundChannel,
        bundle = m6.h(
          "id" to it.disbursementId,
          "type" to "disbursement",
          "cancelProcess" to it.cancelProcess
        )
      )
    }
  }
}
