/*
 * Keeps the edit-user-info activity in step with navigation: each destination change records the
 * new destination id on the activity and shows its toolbar, except on the PIN lockout screen,
 * where it is hidden again.
 */
package android.app

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoActivity
import th.or.studentloan.app.R

class EditUserInfoNavigationListener(val activity: EditUserInfoActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        this.activity.currentDestination = destination.id
        val homeManagerToolbar: Toolbar = this.activity.L()
        // Shown first, so leaving the lockout screen brings the toolbar back.
        homeManagerToolbar.toVisible()
        // The toolbar stays hidden on the PIN lockout screen
        if (destination.id == R.id.pinMaxAttemptFragment) {
            val homeManagerToolbar2: Toolbar = this.activity.L()
            homeManagerToolbar2.toGone()
        }
    }
}
