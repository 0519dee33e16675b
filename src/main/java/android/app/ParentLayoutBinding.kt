package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** A parent's (or representative's) details on the loan detail: nationality, name, card, contact, education and occupation (layout layout_loan_detail_parent). */
class ParentLayoutBinding(
    val rootView: LinearLayout,
    val tvNationality: TextView,
    val tvFullName: TextView,
    val tvCardType: TextView,
    val tvCardNo: TextView,
    val tvHomePhone: TextView,
    val tvMobile: TextView,
    val tvEmail: TextView,
    val tvEducationLevel: TextView,
    val layoutOccupation: OccupationDetailBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ParentLayoutBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ParentLayoutBinding(
                view as LinearLayout,
                find(R.id.tvNationality),
                find(R.id.tvFullName),
                find(R.id.tvCardType),
                find(R.id.tvCardNo),
                find(R.id.tvHomePhone),
                find(R.id.tvMobile),
                find(R.id.tvEmail),
                find(R.id.tvEducationLevel),
                OccupationDetailBinding.bind(find<View>(R.id.layoutOccupation))
            )
        }
    }
}
