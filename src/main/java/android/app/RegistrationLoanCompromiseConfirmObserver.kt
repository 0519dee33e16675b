/*
 * Feeds a completable registration call's outcome into the view model's registerResult. A helper
 * emission goes out on subscribe, Resource.Success(true) on completion, and an error emission
 * carrying the throwable on failure.
 */
package android.app

import com.valdenia.dsl.presentation.loancompromise.viewmodel.RegistrationLoanCompromiseConfirmViewModel

class RegistrationLoanCompromiseConfirmObserver(private val viewModel: RegistrationLoanCompromiseConfirmViewModel) : CompletableCallback() {
    override fun onSubscribed() {
        OutlineHelpers.emitSuccessProcessor(null, 1, viewModel.registerResult)
    }

    override fun onComplete() {
        viewModel.registerResult.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        OutlineHelpers.emitErrorProcessor(e, viewModel.registerResult)
    }
}
