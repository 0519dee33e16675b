/*
 * Handles the splash load result. Loading does nothing. On success, the data is saved as the
 * public key, and only then is master data requested with a SplashObserver2. On error, an alert
 * shows the error's result code and description, with a callback that passes splashToLogin to e1.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.splash.SplashFragment
import th.or.studentloan.app.R

class SplashStateObserver4(val fragment: SplashFragment) : xg<Resource<*>> {
    override fun a(it: Resource<*>) {
        when (it) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                with(fragment.viewModel) {
                    // The cast throws if the success data is not a String, and master data is then
                    // never requested.
                    publicKeyUseCase.save(it.data as String)
                    masterDataUseCase.execute(
                            MasterDataParam("ALL", "1"),
                            SplashObserver2(this)
                    )
                }
            }
            is Resource.Error -> with(it.throwable.toError()) {
                fragment.showAlert(resultCode, desc) {
                    fragment.e1(R.id.splashToLogin)
                }
            }
        }
    }
}
