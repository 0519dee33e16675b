package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementLandingViewModel

internal class SignDisbursementLandingObserver(
    private val viewModel: SignDisbursementLandingViewModel
) : BaseViewModel3.Observer<DisbursementItem>() {

    /**
     * Only onStart is overridden here; subscribing passes true to refreshing.
     */
    override fun onStart() {
        viewModel.refreshing.k(true)
    }

}
