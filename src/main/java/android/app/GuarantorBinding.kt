/*
 * bind() builds the guarantor card from its inflated root: it casts the root to LinearLayout,
 * finds each text view by id, and passes the nested address layout to AddressBinding.bind(). A
 * missing id throws a NullPointerException that carries its resource name.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The guarantor's card: relationship, name, citizen id, contact and address (layout layout_loan_detail_guarantor). */
class GuarantorBinding(
    val rootView: LinearLayout,
    val tvRelationship: TextView,
    val tvFullName: TextView,
    val tvCitizenId: TextView,
    val tvHomePhone: TextView,
    val tvMobile: TextView,
    val tvEmail: TextView,
    val layoutGuarantorAddress: LinearLayout,
    val layoutAddress: AddressBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): GuarantorBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast throws ClassCastException when view is not a LinearLayout.
            // layoutGuarantorAddress and layoutAddress are separate lookups: the first is kept as
            // a raw LinearLayout and the second is wrapped in AddressBinding.
            return GuarantorBinding(
                view as LinearLayout,
                find(R.id.tvRelationship),
                find(R.id.tvFullName),
                find(R.id.tvCitizenId),
                find(R.id.tvHomePhone),
                find(R.id.tvMobile),
                find(R.id.tvEmail),
                find(R.id.layoutGuarantorAddress),
                AddressBinding.bind(find<View>(R.id.layoutAddress))
            )
        }
    }
}
