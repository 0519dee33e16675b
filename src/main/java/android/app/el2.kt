/*
 * Binds the sign-disbursement landing's views. The companion's b looks each child up under the
 * inflated layout, and a() returns that layout.
 */
package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_loan_sign_disbursement_landing: the waiting disbursements, empty and loading views. */
class el2(
    val root: ConstraintLayout,
    val empty: View,
    val loading: View,
    val recyclerView: RecyclerView
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * view must itself be the ConstraintLayout root, or the cast throws; the three children
         * are then found by id inside it.
         */
        fun b(view: View) = el2(
            view as ConstraintLayout,
            view.findViewById(th.or.studentloan.app.R.id.empty),
            view.findViewById(th.or.studentloan.app.R.id.loading),
            view.findViewById(th.or.studentloan.app.R.id.recyclerView)
        )
    }
}
