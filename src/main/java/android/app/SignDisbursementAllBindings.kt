package android.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import th.or.studentloan.app.R

/** Shows the host activity's toolbar for a list screen. */
fun BaseFragment.initToolbar() = showToolbar()

/** Shows or hides the toolbar's back arrow, when the host activity has an action bar. */
fun BaseFragment.showBackButton(show: Boolean) {
    (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
}

/**
 * Keeps the disbursement's id, status and the signer's person type in the activity's
 * [SignDisbursementViewModel] and goes to signing step 1 (nextToLoanSignDisbursement).
 */
fun BaseFragment.openDisbursement(disbursementId: String?, disburseStatusCode: String?, personTypeCode: String?) {
    val signViewModel = ViewModelProvider(requireActivity())[SignDisbursementViewModel::class.java]
    signViewModel.idValue.value = disbursementId
    signViewModel.statusValue.value = disburseStatusCode
    signViewModel.nameValue.value = personTypeCode
    navigateTo(R.id.nextToLoanSignDisbursement)
}
