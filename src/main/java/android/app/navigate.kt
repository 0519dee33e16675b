package android.app

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.navigateSafe

/** Follows a navigation action of the fragment's graph, when the current screen has it. */
fun Fragment.navigate(@IdRes actionId: Int, args: Bundle? = null) {
    findNavController().navigateSafe(actionId, args)
}
