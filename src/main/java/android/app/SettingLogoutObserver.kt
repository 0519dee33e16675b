/*
 * Observes logout results for the settings fragment. Loading shows a loading indicator. Success
 * and error both dismiss it, post Unit to the view model's navigate event and send the user to
 * login.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toLogin
import com.valdenia.dsl.presentation.setting.SettingFragment

class SettingLogoutObserver(val fragment: SettingFragment) : Observer {

    override fun onChanged(data: Any?) {
        when (data) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.viewModel.navigateEvent.postValue(Unit)
                fragment.toLogin()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                fragment.viewModel.navigateEvent.postValue(Unit)
                fragment.toLogin()
            }
        }
    }
}
