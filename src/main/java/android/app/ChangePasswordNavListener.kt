/*
 * Reacts to each navigation change in the change-password flow. It first records the new
 * destination id on the activity, then hides the toolbar on the OTP, suspended-account and
 * completion screens and shows it on every other destination.
 */
package android.app

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.changepassword.ChangePasswordActivity

import th.or.studentloan.app.R

class ChangePasswordNavListener(private val activity: ChangePasswordActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val destinationId = destination.id
        activity.currentDestination = destinationId
        val toolbar: Toolbar = activity.binding.toolbar
        // The else branch shows the toolbar again, so it does not stay hidden after leaving one of
        // the three listed screens.
        when (destinationId) {
            R.id.otpFragment -> toolbar.toGone()
            R.id.suspendAccountFragment -> toolbar.toGone()
            R.id.changePasswordCompleteFragment -> toolbar.toGone()
            else -> toolbar.toVisible()
        }
    }
}
