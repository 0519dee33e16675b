/*
 * Binds the document upload layout: bind keeps the given view as root, finds the Next button, the
 * list and the sub label by id, and getRoot returns that root.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_document_upload: the topics' list, the subtitle and Next. */
class FragmentDocumentUploadBinding(
    private val rootView: View,
    val buttonNext: AppCompatButton,
    val recyclerView: RecyclerView,
    val tvDocumentSubLabel: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentDocumentUploadBinding {
            // Returns Nothing, so each `?: missing(id)` both throws NullPointerException naming
            // the resource and lets the lookup before it be typed as non-null; for example an
            // absent recyclerView fails with the resource name of R.id.recyclerView.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentDocumentUploadBinding(
                view,
                view.findViewById(R.id.buttonNext) ?: missing(R.id.buttonNext),
                view.findViewById(R.id.recyclerView) ?: missing(R.id.recyclerView),
                view.findViewById(R.id.tvDocumentSubLabel) ?: missing(R.id.tvDocumentSubLabel)
            )
        }
    }
}
