/*
 * Inflates the counter refund sheet's layout with no parent and gathers its nine views, root
 * included. The sheet then fills the pay date, the amount and the instruction list, and wires up
 * the pay-in slip button.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The counter (teller) refund sheet's binding (bottom_sheet_refund): pay-within date, amount, steps, pay-in slip. */
class BottomSheetRefundBinding(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val imageButton: ImageView,
    val layoutPayDate: LinearLayout,
    val tvPayDate: TextView,
    val tvPaymentAmount: TextView,
    val rvInstruction: RecyclerView,
    val btnOpenPayInSlipFile: Button,
    val layoutLoading: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): BottomSheetRefundBinding {
            val view = inflater.inflate(R.layout.bottom_sheet_refund, null, false)
            // A missing id throws NullPointerException naming the resource. For example, a layout
            // without rvInstruction fails here with its full resource name, not later when the
            // list is set up.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BottomSheetRefundBinding(view as LinearLayout, find(R.id.layoutRoot), find(R.id.imageButton),
                find(R.id.layoutPayDate), find(R.id.tvPayDate), find(R.id.tvPaymentAmount), find(R.id.rvInstruction),
                find(R.id.btnOpenPayInSlipFile), find(R.id.layoutLoading))
        }
    }
}
