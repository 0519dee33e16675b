/*
 * Shows or hides the registration activity's step-progress bar as navigation moves between
 * destinations. getProgressIcon maps the destination id to a background resource. A null result
 * hides the bar, and any other value shows it with that background.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.registrationcovidcampaigndetail.RegistrationCovidCampaignDetailActivity

class RegistrationDestinationListener(
    @JvmField val activity: RegistrationCovidCampaignDetailActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (val getProgressIcon = getProgressIcon(
            activity ,destination.id)) {

            null -> activity.binding.layoutStep.toGone()

            else -> {
                activity.binding.apply {
                  layoutStep.toVisible()
                    // The value returned by getProgressIcon is passed directly as the background
                    // resource id.
                    stepBackground.setBackgroundResource(getProgressIcon)

                }
            }
        }
    }

}
