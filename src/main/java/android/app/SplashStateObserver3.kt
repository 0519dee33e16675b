/*
 * Handles the splash screen's location-check result. Loading does nothing; success hands the
 * result to the fragment and moves on; an error shows an alert whose confirm action is
 * SplashStatusHandler.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashStateObserver3(private val fragment: SplashFragment) : xg<Resource<*>> {
    override fun a(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
            }
            is Resource.Success<*> -> {
                // The location result is stored before navigateNext runs, so data must be a
                // CheckLocationEnableResponse.
                fragment.Y0().A((resource.data as CheckLocationEnableResponse).result)
                fragment.navigateNext()
            }
            is Resource.Error -> {
                // The alert text is e.desc as given, with no empty-string fallback.
                val e = resource.throwable.toError()
                fragment.showAlert(e.resultCode, e.desc, onConfirm = SplashStatusHandler(fragment))
            }
        }
    }
}
