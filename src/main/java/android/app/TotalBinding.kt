package android.app

import android.view.View
import android.widget.LinearLayout
import com.valdenia.dsl.core.platform.widget.DslEditText
import th.or.studentloan.app.R

/** The request's total on step 1 (layout layout_disbursement_request_total). */
class TotalBinding(
    val rootView: LinearLayout,
    val inputTotal: DslEditText
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): TotalBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TotalBinding(
                view as LinearLayout,
                find(R.id.inputTotal)
            )
        }
    }
}
