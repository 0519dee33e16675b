package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppPersonalViewModel

/**
 * Reports the personal step's save (PersonalInfoUpdateUseCase) to the view model's addResult,
 * which the personal screen observes (PersonalSubmitObserver): loading on start, then success or
 * the error.
 */
class UpdatePersonalCallback(private val viewModel: LoanAppPersonalViewModel) : CompletableCallback() {
    override fun onStart() {
        viewModel.addResult.value = Resource.Loading()
    }

    override fun onComplete() {
        viewModel.addResult.value = Resource.Success(Unit)
    }

    override fun onError(error: Throwable) {
        viewModel.addResult.value = Resource.Error(error)
    }
}
