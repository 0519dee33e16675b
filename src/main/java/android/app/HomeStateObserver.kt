/*
 * Passes each observed role, possibly null, to the home activity to update its menu.
 */
package android.app

import com.valdenia.dsl.presentation.home.HomeActivity

class HomeStateObserver(private val activity: HomeActivity) : DataObserver<RoleItem?> {
    override fun onChanged(role: RoleItem?) {
        activity.updateMenu(role)
    }
}
