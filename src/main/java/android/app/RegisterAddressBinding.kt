package android.app

import android.view.View
import android.widget.LinearLayout
import th.or.studentloan.app.R

/** The borrower's registered address (layout layout_loan_detail_register_address). */
class RegisterAddressBinding(
    val rootView: LinearLayout,
    val layoutRegisterAddress: AddressBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): RegisterAddressBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return RegisterAddressBinding(
                view as LinearLayout,
                AddressBinding.bind(find<View>(R.id.layoutRegisterAddress))
            )
        }
    }
}
