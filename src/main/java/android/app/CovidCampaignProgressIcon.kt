package android.app

import com.valdenia.dsl.presentation.registrationcovidcampaign.RegistrationCovidCampaignActivity
import com.valdenia.dsl.presentation.registrationcovidcampaigndetail.RegistrationCovidCampaignDetailActivity
import th.or.studentloan.app.R

/** The relief-campaign registration's step strip: the terms are step 1 of 3. */
@Suppress("UNUSED_PARAMETER")
fun getProgressIcon(activity: RegistrationCovidCampaignActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.registrationCovidCampaignFragment -> R.drawable.progress_covid_campaign_1
    else -> null
}

/** The registration's detail stands as the confirm step: step 2 of 3. */
@Suppress("UNUSED_PARAMETER")
fun getProgressIcon(activity: RegistrationCovidCampaignDetailActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.registrationCovidCampaignConfirmDetailFragment -> R.drawable.progress_covid_campaign_2
    else -> null
}
