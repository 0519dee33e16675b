package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The contract detail's refund reference (layout layout_contract_refund): the account a refund goes to. */
class jq2(val rootView: View, val tvReference: TextView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun b(view: View): jq2 {
            val reference = view.findViewById<TextView>(R.id.tvReference)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReference))
            return jq2(view, reference)
        }
    }
}
