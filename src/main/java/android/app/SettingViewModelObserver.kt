/*
 * Relays an Rx stream to the setting view model's result. Subscribing calls emitSuccessSubject
 * with null, completing sets Success(true), and an error is passed to emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.setting.viewmodel.SettingViewModel

class SettingViewModelObserver(val viewModel: SettingViewModel) : DisposableObserverBase() {
    override fun onSubscribed() {
        viewModel.resultLiveData.emitSuccessSubject(null)
    }

    override fun onComplete() {
        viewModel.resultLiveData.setValue(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.resultLiveData.emitErrorSubject(e = e)
    }
}
