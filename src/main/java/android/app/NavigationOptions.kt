package android.app

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * Navigation options in NavOptions' own order: single top, the destination to pop up to and
 * whether it goes too, then the four animations (-1 for none).
 */
@Suppress("FunctionName")
fun NavigationOptions(
    singleTop: Boolean, @IdRes popUpTo: Int, popUpToInclusive: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setPopUpTo(popUpTo, popUpToInclusive)
    .setEnterAnim(enterAnim).setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
    .build()

/** Follows a navigation action of the fragment's graph with [navOptions]. */
fun Fragment.navigate(@IdRes actionId: Int, navOptions: NavOptions) {
    findNavController().navigate(actionId, null, navOptions)
}
