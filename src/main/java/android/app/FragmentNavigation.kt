package android.app

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.navigateSafe

/** Follows a navigation action of the fragment's graph (navigateSafe: nothing when the action is unknown). */
fun Fragment.navigate(@IdRes actionId: Int) {
    findNavController().navigateSafe(actionId)
}

/** Follows a navigation action of the fragment's graph (navigate under the name the log-in screens import). */
fun Fragment.navigateTo(@IdRes actionId: Int) = navigate(actionId)
