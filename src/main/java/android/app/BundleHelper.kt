package android.app

import android.os.Bundle

/** AndroidX's bundle helpers under the app's name: bundleOf makes a Bundle of key-value pairs. */
object BundleHelper {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
