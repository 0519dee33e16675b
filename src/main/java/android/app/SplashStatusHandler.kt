/*
 * Ignores the received string and always sends the splash fragment to its next screen.
 */
package android.app

import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashStatusHandler(
    private val fragment: SplashFragment,
) : ((String) -> Unit) {

    override fun invoke(str: String) {
        fragment.navigateNext()
    }
}
