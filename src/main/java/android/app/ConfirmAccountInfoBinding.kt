package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The receiving account on the confirm step (layout layout_confirm_account_info): name, masked number, bank, branch and the notice. */
class ConfirmAccountInfoBinding(
    val rootView: LinearLayout,
    val accountName: TextView,
    val accountNo: TextView,
    val bankName: TextView,
    val branchName: TextView,
    val tvAllowanceNotice: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ConfirmAccountInfoBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConfirmAccountInfoBinding(
                view as LinearLayout,
                find(R.id.accountName),
                find(R.id.accountNo),
                find(R.id.bankName),
                find(R.id.branchName),
                find(R.id.tvAllowanceNotice)
            )
        }
    }
}
