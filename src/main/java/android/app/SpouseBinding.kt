package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The borrower's spouse: name, citizen id, contact and occupation (layout layout_loan_detail_spouse). */
class SpouseBinding(
    val rootView: LinearLayout,
    val tvFullName: TextView,
    val tvCitizenId: TextView,
    val tvHomePhone: TextView,
    val tvMobile: TextView,
    val tvEmail: TextView,
    val layoutBorrowerSpouse: OccupationDetailBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): SpouseBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SpouseBinding(
                view as LinearLayout,
                find(R.id.tvFullName),
                find(R.id.tvCitizenId),
                find(R.id.tvHomePhone),
                find(R.id.tvMobile),
                find(R.id.tvEmail),
                OccupationDetailBinding.bind(find<View>(R.id.layoutBorrowerSpouse))
            )
        }
    }
}
