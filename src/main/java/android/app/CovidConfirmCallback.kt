/*
 * Acts as a function that takes a String, ignores it and calls finishActivity on the held
 * fragment.
 */
package android.app

import com.valdenia.dsl.presentation.registrationcovidcampaign.RegistrationCovidCampaignConfirmFragment

class CovidConfirmCallback(
    private val fragment : RegistrationCovidCampaignConfirmFragment
) : (String) -> Unit
{
    override fun invoke(result: String) {
        fragment.finishActivity()
    }
}
