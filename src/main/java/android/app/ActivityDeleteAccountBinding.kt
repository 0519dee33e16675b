/*
 * Inflates activity_delete_account and wraps its root, navigation host and toolbar in one binding,
 * using plain id lookups with no per-view check.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

/** The views of activity_delete_account. */
class ActivityDeleteAccountBinding(
    val root: ConstraintLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityDeleteAccountBinding {
            // Inflated detached, with no parent, so attaching the root is left to the caller.
            val view = inflater.inflate(R.layout.activity_delete_account, null, false)
            // The children are looked up directly, without the check-and-throw helper of the
            // sibling inflaters. Only the root's cast to ConstraintLayout is checked here.
            return ActivityDeleteAccountBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.navHostFragment),
                view.findViewById(R.id.toolbar)
            )
        }
    }
}
