/*
 * String callback that ignores its argument and tells the SplashFragment to proceed.
 */
package android.app

import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashNavigationLambda(private val fragment: SplashFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.proceed()
    }
}
