package android.app

import com.valdenia.dsl.presentation.setting.viewmodel.SettingViewModel

/** Hands the settings screen the end of the log-out call, failed or not. */
class SettingLogoutCallback(private val viewModel: SettingViewModel) : ResultObserver<Boolean>() {

    override fun onSuccess(result: Boolean) {
        viewModel.resultLiveData.k(Resource.Success(result))
    }

    override fun onError(error: Throwable) {
        // The screen logs out on any result, so a failed server call still ends the session here.
        viewModel.resultLiveData.k(Resource.Error(error))
    }
}
