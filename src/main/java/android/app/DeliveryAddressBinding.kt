package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** Where documents are delivered (layout layout_loan_detail_delivery_address). */
class DeliveryAddressBinding(
    val rootView: LinearLayout,
    val tvDeliveryAs: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): DeliveryAddressBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DeliveryAddressBinding(
                view as LinearLayout,
                find(R.id.tvDeliveryAs)
            )
        }
    }
}
