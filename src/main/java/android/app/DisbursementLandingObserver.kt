package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import th.or.studentloan.app.R

/**
 * The emitted Unit carries no data; the landing view model decides where each emission navigates.
 */
class DisbursementLandingObserver<T>(private val fragment: LoanDisbursementLandingFragment) : oj5<Unit> {
  override fun accept(t: Unit) {
    // A set cancel-process flag takes priority over the state-based routing below.
    if (isFlagEnabled(fragment.landingViewModel.academicYear?.disbursementStatus?.cancelProcess)) {
      val cancelProcess = fragment.landingViewModel.academicYear?.disbursementStatus?.cancelProcess

      // If the flag passes but cancelProcess is null, nothing is navigated.
      if (cancelProcess != null) {
        // A missing disbursementId is sent as an empty string, not null.
        fragment.navigate(
          destinationId = R.id.nextToLoanRefundChannel,
          bundle = m6.h(
            "id" to (fragment.landingViewModel.academicYear?.disbursementStatus?.disbursementId ?: ""),
            "type" to "disbursement",
            "cancelProcess" to cancelProcess
          )
        )
      }
    } else {
      // Both overlimit states open the same screen; an unlisted state gives null.
      val destinationId: Int? = when (fragment.stateText) {
        "DSB_DFT" -> R.id.actionToLoanDisbursement

        "DSB_BORW_EDIT" -> R.id.nextToLoanDisbursementOverEdit

        "DSB_DFT_OVERLIMIT" -> R.id.actionToLoanDisbursementOver

        "DSB_OVERLIMIT" -> R.id.actionToLoanDisbursementOver

        "DSB_WAIT_E_SIGN" -> R.id.actionToLoanSignDisbursement

        else -> null
      }
      fragment.navigate(destinationId = destinationId)
    }
  }
}
