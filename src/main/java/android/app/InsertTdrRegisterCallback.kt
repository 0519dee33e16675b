package android.app

import com.valdenia.dsl.presentation.registrationcovidcampaign.viewmodel.RegistrationCovidCampaignConfirmViewModel

/**
 * Routes each stage of the relief-campaign registration call into viewModel.registerResult;
 * completion carries no value, so success reports true.
 */
class InsertTdrRegisterCallback(private val viewModel: RegistrationCovidCampaignConfirmViewModel) : CompletableCallback() {
    override fun onSubscribed() {
        viewModel.registerResult.postValue(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.registerResult.postValue(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.registerResult.postValue(Resource.Error(e))
    }
}
