package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The relief-campaign detail's contact card: the e-mail and mobile number on file; lyInfo its note. */
class RegisCovidContactBinding(
    private val rootView: View,
    val lyInfo: View,
    val mobile: TextView,
    val email: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View): RegisCovidContactBinding {
            fun <T : View> child(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return RegisCovidContactBinding(root, child(R.id.lyInfo), child(R.id.mobile), child(R.id.email))
        }
    }
}
