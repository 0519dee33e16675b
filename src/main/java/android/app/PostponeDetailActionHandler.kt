package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel

import th.or.studentloan.app.R

class PostponeDetailActionHandler(
    val fragment: PostponeDetailFragment
) : AddressActionListener {

    override fun submitPostpone(actionToken: String) {
        fragment.apply {
            val model: PostponeDetailViewModel = viewModel
            // The request is keyed by loan type, account number and the request number from the
            // navigation args.
            val param = DeleteRequestParam(loanAccount.loanType, loanAccount.acctNo, args.requestNo)
            // The result is handled by an observer bound to this same view model.
            model.deleteRequest.execute(param, PostponeDetailObserver(model))
        }
    }

    override fun navigateToPinMaxAttempt() {
        fragment.apply {
            navigateTo(R.id.nextToPinMaxAttempt)
        }
    }
}
