package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The contract's signing and contract types (layout layout_contract_type). */
class ContractTypeBinding(
    val rootView: LinearLayout,
    val tvSignType: TextView,
    val tvContractType: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ContractTypeBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ContractTypeBinding(
                view as LinearLayout,
                find(R.id.tvSignType),
                find(R.id.tvContractType)
            )
        }
    }
}
