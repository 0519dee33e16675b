package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** A disbursement's sign-type card: how the request is signed. */
class SignBinding2(val rootView: View, val tvSignType: TextView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): SignBinding2 {
            val type = view.findViewById<TextView>(R.id.tvSignType)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSignType))
            return SignBinding2(view, type)
        }
    }
}
