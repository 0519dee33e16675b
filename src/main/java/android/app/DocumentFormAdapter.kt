/*
 * Lists document upload groups, each row numbered from one and showing a title, an optional
 * description, an attach button and optional sample and form buttons. The adapter only inflates
 * and binds rows. Every action leaves through the three callbacks given at construction, which the
 * view holder passes on to its click listeners. Each group's requested documents are handed one by
 * one to createChildCallBack together with the row's root view.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class DocumentFormAdapter(
    val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
    val createChildCallBack: (DocumentDetail, View) -> Unit,
    val downloadExampleFileCallback: (String, String) -> Unit
) : BaseListAdapter<DocumentUploadGroup, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDocumentFormBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_document_form, parent, false)
        )
        return DocumentFormViewHolder(binding, attachFileCallBack, createChildCallBack, downloadExampleFileCallback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a DocumentFormViewHolder.
        val holder = viewHolder as DocumentFormViewHolder
        val item = getItem(position)
        holder.bind(item, position)
    }

    class DocumentFormViewHolder(
        val view: ItemDocumentFormBinding,
        val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
        val createChildCallBack: (DocumentDetail, View) -> Unit,
        val downloadExampleFileCallback: (String, String) -> Unit
    ) : RecyclerView.ViewHolder(view.root) {

        fun bind(item: DocumentUploadGroup, position: Int) {
            // Numbers are one-based, taken from the adapter position, so position 0 shows 1 and
            // position 4 shows 5.
            view.tvNumber.text = "${position + 1}"
            // When requireFlag is true the bare title is shown; when it is false the title is
            // passed into the document_required string.
            val title = if (item.requireFlag) item.docTitle
            else view.root.context.getString(R.string.document_required, item.docTitle)
            view.tvTitle.text = title

            val description = item.docDescription
            if (description != null) {
                view.tvDesc.toVisible()
                view.tvDesc.text = description
            } else {
                view.tvDesc.toGone()
            }

            view.btnAttach.setOnClickListener(
                ItemClickListener6(this, item)
            )

            // This runs on every bind, including rebinds of a recycled holder, so the callback
            // receives each requested document again each time the row is bound.
            item.requestDocuments.forEach { doc -> createChildCallBack(doc, view.root) }

            // A null or empty id hides its button; any other id shows it.
            if (item.exampleId.isNullOrEmpty()) {
                view.buttonSample.toGone()
            } else {
                view.buttonSample.toVisible()
            }

            if (item.formId.isNullOrEmpty()) {
                view.buttonDownload.toGone()
            } else {
                view.buttonDownload.toVisible()
            }

            // Listeners are set only for non-null ids, so an empty id still gets a listener, but
            // its button was hidden just above.
            val exampleId = item.exampleId
            if (exampleId != null) {
                view.buttonSample.setOnClickListener(
                    OptionClickListener(this, exampleId, item)
                )
            }

            val formId = item.formId
            if (formId != null) {
                view.buttonDownload.setOnClickListener(
                    FormItemClickListener(this, formId, item)
                )
            }
        }
    }
}
