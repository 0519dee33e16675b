package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel

import th.or.studentloan.app.R

class PostponeDetailActionHandler(
    val fragment: PostponeDetailFragment
) : ActionHandler {

    override fun onConfirm(actionToken: String) {
        fragment.apply {
            val model: PostponeDetailViewModel = viewModel
            // The request is keyed by loan type, account number and the request number picked in
            // the history.
            val param = DeleteRequestParam(getUserAccount().loanType, getUserAccount().acctNo, detailViewModel.getStatusOrEmpty())
            // The result is handled by an observer bound to this same view model.
            model.deleteUseCase.execute(param, PostponeDetailObserver2(model))
        }
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.apply {
            navigateTo(R.id.nextToPinMaxAttempt)
        }
    }
}
