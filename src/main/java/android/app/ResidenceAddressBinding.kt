package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The borrower's residence: as registered, or its own address (layout layout_loan_detail_residence_address). */
class ResidenceAddressBinding(
    val rootView: LinearLayout,
    val tvResidenceAs: TextView,
    val layoutResidenceAs: LinearLayout,
    val layoutResidenceAddress: AddressBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ResidenceAddressBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ResidenceAddressBinding(
                view as LinearLayout,
                find(R.id.tvResidenceAs),
                find(R.id.layoutResidenceAs),
                AddressBinding.bind(find<View>(R.id.layoutResidenceAddress))
            )
        }
    }
}
