/*
 * Keeps HomeActivity's header in step with navigation. On each destination change it records the
 * new destination id and shows the logo only on the four role screens. It shows the account layout
 * and refreshes the header icon only on the borrower screen.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.home.HomeActivity
import th.or.studentloan.app.R

/**
 * Listener สำหรับ navigation destination change
 *
 * Handles visibility toggling for the logo and account layout.
 */
class HomeNavigationListener(
    private val activity: HomeActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The id is stored first because the visibility checks below read currentDestinationId
        // rather than destination.
        activity.currentDestinationId = destination.id
        val roleFlows = listOf(
            R.id.borrowerFragment,
            R.id.guarantorFragment,
            R.id.representativeFragment,
            R.id.generalFragment
        )
        activity.binding.imgLogoDsl.toVisibleOrGone(activity.currentDestinationId in roleFlows)
        activity.binding.layoutAccount.toVisibleOrGone(
            activity.currentDestinationId == R.id.borrowerFragment
        )
        if (destination.id == R.id.borrowerFragment) activity.setBorrowerStateHeaderIcon()
    }
}
