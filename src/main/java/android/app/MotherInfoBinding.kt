package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The mother's card of the loan detail: her status, her details, or the unknown cause (layout layout_loan_detail_mother). */
class MotherInfoBinding(
    val rootView: LinearLayout,
    val tvPersonalStatus: TextView,
    val layoutMotherInfo: ParentLayoutBinding,
    val llStatusUnKnow: LinearLayout,
    val tvUnknownCause: TextView,
    val tvUnknownRemark: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): MotherInfoBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return MotherInfoBinding(
                view as LinearLayout,
                find(R.id.tvPersonalStatus),
                ParentLayoutBinding.bind(find<View>(R.id.layoutMotherInfo)),
                find(R.id.llStatusUnKnow),
                find(R.id.tvUnknownCause),
                find(R.id.tvUnknownRemark)
            )
        }
    }
}
