/*
 * Holds the notification list's root, its empty, loading and retry parts and the list, with no
 * bind of its own; a() returns the root ConstraintLayout.
 */
package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of the notification list screen (fragment_notification). */
class FragmentBinding(
    val root: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val loading: LoadingLayoutBinding,
    val recyclerView: RecyclerView,
    val retry: RetryButton
) : mn {
    override fun a(): View = root
}
