package android.app

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.valdenia.dsl.core.platform.widget.DslEditText
import th.or.studentloan.app.R

/** The request's education-fee section on step 1 (layout layout_disbursement_request_education): the fee, paid and remaining amounts, the amount asked with its check box and warning, and the campaign note. */
class EducationBinding(
    val rootView: LinearLayout,
    val cbEducationFee: CheckBox,
    val inputFeeAmount: DslEditText,
    val inputPaidAmount: DslEditText,
    val inputRemainingAmount: DslEditText,
    val inputDisburseAmount: DslEditText,
    val tvWarningDisburseAmount: TextView,
    val lyInfo: LinearLayout
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): EducationBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return EducationBinding(
                view as LinearLayout,
                find(R.id.cbEducationFee),
                find(R.id.inputFeeAmount),
                find(R.id.inputPaidAmount),
                find(R.id.inputRemainingAmount),
                find(R.id.inputDisburseAmount),
                find(R.id.tvWarningDisburseAmount),
                find(R.id.lyInfo)
            )
        }
    }
}
