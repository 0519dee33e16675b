/*
 * Inflates the ATM payment sheet's layout and looks up each of its views by id, keeping them as
 * fields so the caller can set the amount, fill the steps list and react to the close icon; a()
 * hands back the layout's top view.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The ATM payment sheet's binding (bottom_sheet_atm_payment): the amount and the steps to pay. */
class DetailBinding(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val imgClose: ImageView,
    val tvAmount: TextView,
    val rvInstruction: RecyclerView,
    val layoutLoading: View,
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * Passing null as the parent with attachToRoot false leaves the view detached, so the
         * caller must add root to its sheet itself.
         */
        fun inflate(inflater: LayoutInflater): DetailBinding {
            val view = inflater.inflate(R.layout.bottom_sheet_atm_payment, null, false)
            // A missing id throws at once, naming the resource, so a layout change fails here
            // rather than later.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast fails if the layout's top element stops being a LinearLayout; the arguments
            // are positional and must follow the constructor's order.
            return DetailBinding(view as LinearLayout, find(R.id.layoutRoot), find(R.id.imgClose), find(R.id.tvAmount),
                find(R.id.rvInstruction), find(R.id.layoutLoading))
        }
    }
}
