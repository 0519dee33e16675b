/*
 * Records the id of each navigation destination the controller moves to in
 * activity.currentDestinationId, so the activity can tell which screen of its navigation graph is
 * showing.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.presentation.forgotpin.ForgotPinActivity

class ForgotPinDestinationListener(
    private val activity: ForgotPinActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.currentDestinationId = destination.id
    }
}
