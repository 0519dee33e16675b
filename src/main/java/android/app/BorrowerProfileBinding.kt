package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The borrower's profile: name, citizen id, birth date, age and contact (layout layout_loan_detail_borrower_profile). */
class BorrowerProfileBinding(
    val rootView: LinearLayout,
    val tvFullName: TextView,
    val tvCitizenId: TextView,
    val tvBirthDate: TextView,
    val tvAge: TextView,
    val tvHomePhone: TextView,
    val tvMobile: TextView,
    val tvEmail: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): BorrowerProfileBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BorrowerProfileBinding(
                view as LinearLayout,
                find(R.id.tvFullName),
                find(R.id.tvCitizenId),
                find(R.id.tvBirthDate),
                find(R.id.tvAge),
                find(R.id.tvHomePhone),
                find(R.id.tvMobile),
                find(R.id.tvEmail)
            )
        }
    }
}
