package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppAcademyViewModel

/**
 * Publishes the state of the academy request to the view model's save result.
 */
class AcademyRequestCallback(private val viewModel: LoanAppAcademyViewModel) : CompletableCallback() {
    override fun onComplete() {
        // Success carries true as its data, since completion has no value of its own.
        viewModel.saveResult.k(Resource.Success(data = true))
    }

    override fun onError(error: Throwable) {
        Outlines.postError(error, viewModel.saveResult)
    }

    override fun onSubscribed() {
        // Loading is posted on subscribe, before any completion or error.
        Outlines.postLoading(null, 1, viewModel.saveResult)
    }
}
