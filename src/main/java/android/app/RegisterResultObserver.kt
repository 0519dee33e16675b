package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.registrationcovidcampaign.RegistrationCovidCampaignConfirmFragment
import th.or.studentloan.app.R
import androidx.lifecycle.Observer

/**
 * The relief-campaign registration's result on the confirm step: the loading dialog while it runs,
 * the complete step on success, and the server's refusal in an alert whose OK closes the
 * registration (CovidConfirmCallback).
 */
class RegisterResultObserver(val fragment: RegistrationCovidCampaignConfirmFragment) :
    Observer<Resource<Boolean?>?> {
    override fun onChanged(value: Resource<Boolean?>?) {
        if (value is Resource.Loading) fragment.showLoading() else fragment.dismissLoading()
        when (value) {
            is Resource.Success -> fragment.navigate(R.id.nextToRegistrationCovidCampaignComplete)
            is Resource.Error -> {
                val error = value.throwable.toError()
                fragment.showAlert(error.resultCode, error.description.orEmpty(), onConfirm = CovidConfirmCallback(fragment))
            }
            else -> {}
        }
    }
}
