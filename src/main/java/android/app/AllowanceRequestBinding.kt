package android.app

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.valdenia.dsl.core.platform.widget.DslEditText
import th.or.studentloan.app.R

/** The request's living-allowance section on step 1 (layout layout_disbursement_request_allowance): its check box, the yearly limit, the rate, the amount asked and the term's maximum. */
class AllowanceRequestBinding(
    val rootView: LinearLayout,
    val cbAllowance: CheckBox,
    val inputLimitByYear: DslEditText,
    val inputRateAmount: DslEditText,
    val inputRequestAmount: DslEditText,
    val inputMaxAmount: DslEditText
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AllowanceRequestBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AllowanceRequestBinding(
                view as LinearLayout,
                find(R.id.cbAllowance),
                find(R.id.inputLimitByYear),
                find(R.id.inputRateAmount),
                find(R.id.inputRequestAmount),
                find(R.id.inputMaxAmount)
            )
        }
    }
}
