package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item_loan_submit_info: a topic and the documents it asks for. */
class ItemLoanSubmitInfoBinding(
    private val rootView: LinearLayout,
    val tvTopicName: TextView,
    val tvDoc1: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates item_loan_submit_info into [parent]; a missing view fails with its resource name. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLoanSubmitInfoBinding {
            val view = inflater.inflate(R.layout.item_loan_submit_info, parent, attach)
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemLoanSubmitInfoBinding(view as LinearLayout, required(R.id.tvTopicName), required(R.id.tvDoc1))
        }
    }
}
