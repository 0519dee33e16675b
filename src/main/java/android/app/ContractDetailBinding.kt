package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The contract's detail text (layout layout_contract_detail). */
class ContractDetailBinding(
    val rootView: LinearLayout,
    val tvContractDetail: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): ContractDetailBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ContractDetailBinding(
                view as LinearLayout,
                find(R.id.tvContractDetail)
            )
        }
    }
}
