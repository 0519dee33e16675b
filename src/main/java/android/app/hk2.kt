package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The disbursement history's views (fragment_loan_disbursement_history): the empty placeholder
 * ([b], with its message as `b.b`, EmptyLayoutText.kt), the loading layout and the list.
 */
class hk2(
    val rootView: ConstraintLayout,
    val b: EmptyLayoutBinding,
    private val loadingLayout: bo2,
    val list: RecyclerView
) : mn {
    override fun a(): View = rootView

    val empty: View get() = b.root

    /** The progress view the loading layout shows while the list is asked for. */
    val loading: View get() = loadingLayout.b
}
