package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class TutorialDestinationListener(
    private val fragment: BaseNavActivity
) : NavController.OnDestinationChangedListener {

    /**
     * This runs on every destination change and passes the destination's label to the toolbar.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        fragment.getToolbar().title = destination.label
    }
}
