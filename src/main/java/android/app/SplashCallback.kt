/*
 * Callback taking a string that ignores it and calls navigateNext.
 */
package android.app

import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashCallback(private val fragment: SplashFragment): (String) -> Unit {

    override fun invoke(it: String) {
        fragment.navigateNext()
    }
}
