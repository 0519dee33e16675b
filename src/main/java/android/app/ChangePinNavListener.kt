package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.changepin.ChangePinActivity
import th.or.studentloan.app.R

/**
 * Records the change-PIN flow's destination for the activity's back handling; the OTP, lockout and
 * completion screens hide the toolbar.
 */
class ChangePinNavListener(private val activity: ChangePinActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentDestination = destination.id
        when (destination.id) {
            R.id.otpFragment, R.id.pinMaxAttemptFragment, R.id.changePinCompleteFragment -> activity.getToolbar().toGone()
            else -> activity.getToolbar().toVisible()
        }
    }
}
