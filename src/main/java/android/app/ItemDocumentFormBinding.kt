/*
 * Holds the views of one document topic row. bind() finds each view by id inside the given view
 * and throws at the first one it cannot find. The result implements ViewBinding, so getRoot()
 * hands back the view that bind() was given.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import th.or.studentloan.app.R

/**
 * The views of item_document_form, one document topic: its number, title and note, the attach
 * button, the sample and form buttons, and the layout the attached files are listed in.
 */
class ItemDocumentFormBinding(
    private val rootView: View,
    val tvNumber: TextView,
    val tvTitle: TextView,
    val tvDesc: TextView,
    val btnAttach: AppCompatButton,
    val buttonSample: AppCompatButton,
    val buttonDownload: AppCompatButton,
    val attachedLayout: DslLinearLayout
) : ViewBinding {
    /**
     * This returns the exact view passed to bind(), not a copy or a child of it.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is taken as it is, with no cast. Only the seven child views are looked up, in
         * the order the constructor takes them.
         */
        fun bind(view: View): ItemDocumentFormBinding {
            // Because it returns Nothing, this can sit on the right of each elvis. It throws
            // NullPointerException with the id's full resource name, so the message names which
            // view was missing.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemDocumentFormBinding(
                view,
                view.findViewById(R.id.tvNumber) ?: missing(R.id.tvNumber),
                view.findViewById(R.id.tvTitle) ?: missing(R.id.tvTitle),
                view.findViewById(R.id.tvDesc) ?: missing(R.id.tvDesc),
                view.findViewById(R.id.btnAttach) ?: missing(R.id.btnAttach),
                view.findViewById(R.id.buttonSample) ?: missing(R.id.buttonSample),
                view.findViewById(R.id.buttonDownload) ?: missing(R.id.buttonDownload),
                view.findViewById(R.id.attachedLayout) ?: missing(R.id.attachedLayout)
            )
        }
    }
}
