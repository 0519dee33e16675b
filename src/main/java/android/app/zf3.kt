package android.app

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** BaseFragment.navigateTo called in its static form with the default-argument mask (e1). */
object zf3 {
    @JvmStatic
    fun e1(
        fragment: BaseFragment,
        destinationId: Int?,
        args: Bundle?,
        navOptions: NavOptions?,
        extras: Navigator.Extras?,
        mask: Int,
        marker: Any?
    ) = fragment.navigateTo(destinationId, args, navOptions, extras)
}
