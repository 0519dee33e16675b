package android.app

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.navigation.NavOptions

/** Navigation options under their short name. */
typealias ei = NavOptions

/**
 * The navigation options built from the short constructor's arguments: single top, the
 * destination popped up to (inclusive or not) and the four animations (-1 for none).
 */
fun ei(
    singleTop: Boolean,
    @IdRes popUpTo: Int,
    popUpToInclusive: Boolean,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int,
    @AnimRes popEnterAnim: Int,
    @AnimRes popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setPopUpTo(popUpTo, popUpToInclusive)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()
