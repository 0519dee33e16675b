/*
 * Routes splash-screen results. Success moves on to the update check, loading does nothing, and
 * other errors show an alert confirmed through a splash callback.
 */
package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashStateObserver(val fragment: SplashFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (val resource = state as Resource<*>) {
            is Resource.Loading -> {
                // no-op
            }
            is Resource.Success -> fragment.checkForUpdates()
            is Resource.Error -> {
                val error = resource.throwable.toError()
                // Error code 409-LOS-006 is treated like success and goes to the update check
                // without an alert.
                if ("409-LOS-006" == error.resultCode) {
                    fragment.checkForUpdates()
                } else {
                    fragment.showAlert(
                        error.resultCode,
                        error.desc,
                        onConfirm = SplashCallback(fragment)
                    )
                }
            }
        }
    }

}
