package android.app

import android.view.View
import android.widget.LinearLayout
import th.or.studentloan.app.R

/** The borrower's occupation card (layout layout_loan_detail_borrower_occupation). */
class BorrowerOccupationBinding(
    val rootView: LinearLayout,
    val layoutBorrowerOccupation: OccupationDetailBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): BorrowerOccupationBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BorrowerOccupationBinding(
                view as LinearLayout,
                OccupationDetailBinding.bind(find<View>(R.id.layoutBorrowerOccupation))
            )
        }
    }
}
