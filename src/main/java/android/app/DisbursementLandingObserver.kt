/*
 * Decides where the disbursement flow goes on each emission; the emitted value itself is never
 * read. If the check result's cancel process is flagged, it opens the refund-channel screen with
 * the disbursement id and that cancel process. Otherwise it maps the fragment's state text to a
 * disbursement screen.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import androidx.core.os.bundleOf
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DisbursementLandingObserver<T>(private val fragment: LoanDisbursementLandingFragment) : Consumer<Unit> {
  override fun accept(t: Unit) {
    if (fragment.landingViewModel.getCheckResult()?.disbursementStatus?.cancelProcess.isFlagEnabled()) {
      val cancelProcess = fragment.landingViewModel.getCheckResult()?.disbursementStatus?.cancelProcess

      // The cancel process is read again from the view model, so it is checked for null before
      // being put in the bundle.
      if (cancelProcess != null) {
        fragment.navigateTo(
          destinationId = R.id.nextToLoanRefundChannel,
          args = bundleOf(
            "id" to (fragment.landingViewModel.getCheckResult()?.disbursementStatus?.disbursementId ?: ""),
            "type" to "disbursement",
            "cancelProcess" to cancelProcess
          )
        )
      }
    } else {
      // DSB_DFT_OVERLIMIT and DSB_OVERLIMIT both lead to the same over-limit screen, and any other
      // state text yields null.
      val destinationId: Int? = when (fragment.stateText) {
        "DSB_DFT" -> R.id.actionToLoanDisbursement

        "DSB_BORW_EDIT" -> R.id.nextToLoanDisbursementOverEdit

        "DSB_DFT_OVERLIMIT" -> R.id.actionToLoanDisbursementOver

        "DSB_OVERLIMIT" -> R.id.actionToLoanDisbursementOver

        "DSB_WAIT_E_SIGN" -> R.id.actionToLoanSignDisbursement

        else -> null
      }
      fragment.navigateTo(destinationId = destinationId)
    }
  }
}
