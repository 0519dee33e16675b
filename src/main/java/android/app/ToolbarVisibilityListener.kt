/*
 * On every navigation change in the login flow, records the new destination ID on the
 * LoginActivity. It then shows the toolbar only on the accept-terms and OTP-channel-selection
 * screens and hides it elsewhere. It has an effect only once it is registered on a NavController.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.login.LoginActivity
import th.or.studentloan.app.R

class ToolbarVisibilityListener(
    val activity: LoginActivity,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        val destinationId = destination.id
        activity.currentDestinationId = destinationId

        // Any destination not listed in this condition, including ones added later, has the
        // toolbar hidden.
        if(destinationId == R.id.acceptTermConditionFragment || destinationId == R.id.selectChannelOtpFragment) {
            activity.binding.toolbar.toVisible()
        } else {
            activity.binding.toolbar.toGone()
        }
    }
}
