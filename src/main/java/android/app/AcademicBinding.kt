package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's term card (layout_disbursement_detail_academic): the term and the institute. */
class AcademicBinding(val rootView: View, val tvSemester: TextView, val tvInstitute: TextView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AcademicBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AcademicBinding(view, find(R.id.tvSemester), find(R.id.tvInstitute))
        }
    }
}
