/*
 * Keeps the request activity in step with navigation. On each destination change it stores the new
 * destination id on the activity, then shows or hides the step layout depending on whether
 * getProgressIcon returns an icon for that id.
 */
package android.app

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.request.RequestActivity

class RequestActivityNavListener(
    private val activity: RequestActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.currentDestinationId = destination.id

        // Show the step indicator only for destinations that have a progress icon
        val progressResId = getProgressIcon(activity, destination.id)
        if (progressResId != null) {
            activity.binding.layoutStep.toVisible()
            // The background is reset on every change, so the icon always matches the current
            // step.
            activity.binding.ivStep.setBackgroundResource(progressResId)
        } else {
            activity.binding.layoutStep.toGone()
        }
    }
}
