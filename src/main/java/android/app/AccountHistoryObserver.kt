package android.app

import com.valdenia.dsl.presentation.accounthistory.viewmodel.AccountHistoryViewModel

/**
 * Forwards receipt results into requestTrigger: loading at start, the error on failure, and each
 * receipt as Success.
 */
class AccountHistoryObserver(
    private val viewModel: AccountHistoryViewModel
) : ResultObserver<GetPaymentReceipt>() {
    override fun onStart() {
        SharedHelpers.postLoading(null, 1, viewModel.requestTrigger)
    }

    override fun onError(error: Throwable) {
        SharedHelpers.postError(error, viewModel.requestTrigger)
    }

    override fun onNext(getPaymentReceipt: GetPaymentReceipt) {
        viewModel.requestTrigger.update(Resource.Success(getPaymentReceipt))
    }
}
