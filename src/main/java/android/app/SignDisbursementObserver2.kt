/*
 * Feeds a disbursement request into viewModel.resultEvent. onNext sets a Resource.Success holding
 * the result, while start and failure go to StringBuilders helpers along with that same LiveData.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel

class SignDisbursementObserver2(private val viewModel: SignDisbursementViewModel) : BaseObserver<dz2>() {

    override fun onStart() {
        StringBuilders.emitSuccessProcessor(null, 1, viewModel.resultEvent)
    }

    override fun onNext(t: dz2) {
        viewModel.resultEvent.setValue(Resource.Success(t))
    }

    override fun onError(t: Throwable) {
        StringBuilders.emitErrorProcessor(t,viewModel.resultEvent)
    }

}
