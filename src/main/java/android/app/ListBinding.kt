/*
 * Inflates the counter-service payment sheet and finds its views by id through a checked helper. A
 * missing view therefore fails at once with its resource name, instead of surfacing later as a
 * null.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The counter-service payment sheet's binding (bottom_sheet_counter_payment): amount, pay date, steps and the pay-in slip. */
class ListBinding(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val imageButton: ImageView,
    val layoutPayDate: View,
    val tvPayDate: TextView,
    val tvPaymentAmount: TextView,
    val rvInstruction: RecyclerView,
    val btnOpenPayInSlipFile: AppCompatButton,
    val layoutLoading: View,
) : mn {
    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ListBinding {
            val view = inflater.inflate(R.layout.bottom_sheet_counter_payment, parent, attach)
            // The helper is generic, so each call takes the type of the parameter it fills.
            // getResourceName only runs when a lookup returns null.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast needs a LinearLayout. With attach true, inflate returns parent, which
            // must then be a LinearLayout as well.
            return ListBinding(view as LinearLayout, find(R.id.layoutRoot), find(R.id.imageButton), find(R.id.layoutPayDate),
                find(R.id.tvPayDate), find(R.id.tvPaymentAmount), find(R.id.rvInstruction), find(R.id.btnOpenPayInSlipFile),
                find(R.id.layoutLoading))
        }
    }
}
