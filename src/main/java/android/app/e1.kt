package android.app

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.navigateSafe

/** Follows the navigation action (or goes to the destination) of the given id, if it is valid from here. */
fun Fragment.e1(@IdRes destinationId: Int) {
    findNavController().navigateSafe(destinationId)
}
