/*
 * Routes an ELearningSetRecord request into viewModel.resultLiveData: onStart hands it to
 * emitSuccessSubject, success stores Resource.Success, and errors go through emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.setelearning.viewmodel.SetELearningViewModel

class SetELearningObserver(val viewModel: SetELearningViewModel) :
    BaseObserver<ELearningSetRecord>() {

    override fun onStart() {
        emitSuccessSubject<ELearningSetRecord>(viewModel.resultLiveData)
    }

    override fun onSuccess(result: ELearningSetRecord) {
        viewModel.resultLiveData.value = Resource.Success(result)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject<ELearningSetRecord>(error, viewModel.resultLiveData)
    }
}
