/*
 * Runs on every navigation change in the adjustment flow and looks up a progress-icon resource for
 * the new destination id through getProgressIcon.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.adjustment.AdjustmentActivity

class AdjustmentNavListener(private val activity: AdjustmentActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val stepRes = getProgressIcon(activity, destination.id)
        // A null result makes binding.c gone. Any other resource makes binding.c visible and
        // becomes binding.b's background.
        if (stepRes != null) {
            activity.binding.c.toVisible()
            activity.binding.b.setBackgroundResource(stepRes)
        } else {
            activity.binding.c.toGone()
        }
    }
}
