package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import th.or.studentloan.app.R

/**
 * The views of item_loan_document_form, one loan-document topic: its number and title, the attach,
 * sample and form buttons, the layout the attached files are listed in, and the rejection shown when
 * the fund sent a document back. Callers read the number as numberText or numberView, and the
 * reason as rejectReason or tvRejectReason.
 */
class ActionItemBinding(
    private val rootView: View,
    val numberText: TextView,
    val titleText: TextView,
    val buttonAttach: AppCompatButton,
    val buttonSample: AppCompatButton,
    val buttonDownload: AppCompatButton,
    val attachedLayout: DslLinearLayout,
    val layoutReject: LinearLayout,
    val rejectReason: TextView
) : ViewBinding {
    val numberView: TextView get() = numberText
    val tvRejectReason: TextView get() = rejectReason

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): ActionItemBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ActionItemBinding(
                view,
                view.findViewById(R.id.tvNumber) ?: missing(R.id.tvNumber),
                view.findViewById(R.id.tvTitle) ?: missing(R.id.tvTitle),
                view.findViewById(R.id.btnAttach) ?: missing(R.id.btnAttach),
                view.findViewById(R.id.buttonSample) ?: missing(R.id.buttonSample),
                view.findViewById(R.id.buttonDownload) ?: missing(R.id.buttonDownload),
                view.findViewById(R.id.attachedLayout) ?: missing(R.id.attachedLayout),
                view.findViewById(R.id.layoutReject) ?: missing(R.id.layoutReject),
                view.findViewById(R.id.tvRejectReason) ?: missing(R.id.tvRejectReason)
            )
        }
    }
}
