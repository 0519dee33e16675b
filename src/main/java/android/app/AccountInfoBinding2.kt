package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The checked receiving account on step 1 (layout layout_disbursement_request_account_info): holder's name and branch. */
class AccountInfoBinding2(
    val rootView: LinearLayout,
    val accountName: TextView,
    val branchName: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AccountInfoBinding2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountInfoBinding2(
                view as LinearLayout,
                find(R.id.accountName),
                find(R.id.branchName)
            )
        }
    }
}
