package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import th.or.studentloan.app.R

/**
 * A document topic's row (item_document_form) as the upload screen reads it: the number
 * ([tvIndex]), the attach button and the layout the attached files are listed in.
 */
class ItemDocumentUploadBinding(
    private val rootView: View,
    val tvIndex: TextView,
    val buttonAttach: AppCompatButton,
    val attachedLayout: DslLinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): ItemDocumentUploadBinding {
            val form = ItemDocumentFormBinding.bind(view)
            return ItemDocumentUploadBinding(view, form.tvNumber, form.btnAttach, form.attachedLayout)
        }
    }
}
