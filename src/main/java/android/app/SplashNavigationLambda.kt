/*
 * String callback that ignores its input and finishes the splash fragment's activity.
 */
package android.app

import com.valdenia.dsl.presentation.splash.SplashFragment
import kotlin.jvm.internal.Lambda

class SplashNavigationLambda(private val fragment: SplashFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(input: String) = fragment.finishActivity()
}
