package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The father's card of the loan detail: his status, his details, or the unknown cause (layout layout_loan_detail_father). */
class FatherInfoBinding(
    val rootView: LinearLayout,
    val tvPersonalStatus: TextView,
    val layoutFatherInfo: ParentLayoutBinding,
    val llStatusUnKnow: LinearLayout,
    val tvUnknownCause: TextView,
    val tvUnknownRemark: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): FatherInfoBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FatherInfoBinding(
                view as LinearLayout,
                find(R.id.tvPersonalStatus),
                ParentLayoutBinding.bind(find<View>(R.id.layoutFatherInfo)),
                find(R.id.llStatusUnKnow),
                find(R.id.tvUnknownCause),
                find(R.id.tvUnknownRemark)
            )
        }
    }
}
