/*
 * Tracks ManageEmailActivity's current destination and sets its toolbar visibility on every
 * navigation change.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.manageemail.ManageEmailActivity
import th.or.studentloan.app.R

/**
 * Listener สำหรับ navigation destination change
 *
 * Handles toolbar visibility based on current fragment destination.
 */
class ManageEmailNavListener(
    private val activity: ManageEmailActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.currentDestinationId = destination.id
        // The toolbar is shown first on every change, so a toolbar hidden on a result screen
        // reappears after leaving it.
        activity.activityBinding.toolbar.toVisible()
        // Only the complete and failed destinations hide the toolbar again; every other
        // destination keeps it visible.
        when (destination.id) {
            R.id.manageEmailCompleteFragment, R.id.manageEmailFailedFragment ->
                activity.activityBinding.toolbar.toGone()
        }
    }
}
