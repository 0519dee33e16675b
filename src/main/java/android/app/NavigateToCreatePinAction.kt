/*
 * Callback that moves the location-permission fragment along the create-PIN-to-login navigation
 * action.
 */
package android.app

import com.valdenia.dsl.presentation.loginlocation.AllowLocationFragment
import th.or.studentloan.app.R

class NavigateToCreatePinAction(private val fragment: AllowLocationFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigate(R.id.actionCreatePinToLogin)
    }
}
