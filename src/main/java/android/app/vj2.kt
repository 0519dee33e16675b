/*
 * Wraps the cancel-history layout's root and its RecyclerView. The companion's b() builds the
 * wrapper from an inflated view by looking up rvCancelHistory.
 */
package android.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The contract's cancel history (layout fragment_loan_cancel_history): its list. */
class vj2(val rootView: View, val b: RecyclerView) : mn {
    override fun a(): View = rootView

    companion object {
        /**
         * If rvCancelHistory is absent, b() throws a NullPointerException naming that id's
         * resource name.
         */
        @JvmStatic
        fun b(view: View): vj2 = vj2(
            view,
            view.findViewById(R.id.rvCancelHistory)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvCancelHistory))
        )
    }
}
