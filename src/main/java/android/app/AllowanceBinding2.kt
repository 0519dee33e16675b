package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's living-allowance card: shown only when the request asks for it, with the amount. */
class AllowanceBinding2(val allowanceContainer: View, val tvAllowanceAmount: TextView) : mn {
    override fun a(): View = allowanceContainer

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AllowanceBinding2 {
            val amount = view.findViewById<TextView>(R.id.tvAllowanceAmount)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAllowanceAmount))
            return AllowanceBinding2(view, amount)
        }
    }
}
