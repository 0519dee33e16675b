/*
 * On every navigation change in the campaign activity, shows the step layout with the progress
 * drawable for the new destination, or hides the layout when getProgressIcon gives no icon for it.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.registrationcovidcampaign.RegistrationCovidCampaignActivity

class RegistrationStepNavListener(activity: RegistrationCovidCampaignActivity) :
    NavController.OnDestinationChangedListener {

    val activity = activity

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val activity = activity
        // A null result means the destination has no step image; otherwise it is turned into an
        // Int with toInt and used as a drawable resource id.
        val icon = getProgressIcon(activity, destination.id)
        if (icon != null) {
            val drawableId = icon.toInt()
            // The layout is made visible again here because an earlier destination without an icon
            // may have hidden it.
            activity.binding.layoutStep.toVisible()
            activity.binding.imageStep.setBackgroundResource(drawableId)
        } else {
            activity.binding.layoutStep.toGone()
        }
    }
}
