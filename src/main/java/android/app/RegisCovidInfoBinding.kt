/*
 * Holds the three text views of the borrower card, found by bind() in the given root. Any missing
 * one stops binding with an exception.
 */
package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The relief-campaign detail's borrower card: name, citizen ID (title line) and birth date. */
class RegisCovidInfoBinding(
    private val rootView: View,
    val name: TextView,
    val title: TextView,
    val birthDate: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View): RegisCovidInfoBinding {
            // The thrown message names the missing view's resource, so a layout lacking one of the
            // ids fails at once and says which.
            fun <T : View> child(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return RegisCovidInfoBinding(root, child(R.id.name), child(R.id.title), child(R.id.birthDate))
        }
    }
}
