/*
 * Shows a numbered list of document upload groups, one row inflated from item_loan_document_form
 * per group. The adapter only hands its three constructor callbacks to each ViewHolder. The holder
 * wires the row's buttons to those callbacks and passes each child document, with the row's root
 * view, to createChildCallBack.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import th.or.studentloan.app.R

open class DocumentFormAdapter2(
    private val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
    private val createChildCallBack: (DocumentDetail, View) -> Unit,
    private val downloadCallback: (String, DocumentUploadGroup) -> Unit
) : BaseListAdapter<DocumentUploadGroup, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    class ViewHolder(
        private val view: ActionItemBinding,
        private val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
        private val createChildCallBack: (DocumentDetail, View) -> Unit,
        private val downloadFileCallback: (String, DocumentUploadGroup) -> Unit
    ) : RecyclerView.ViewHolder(view.root) {
        fun bind(data: DocumentUploadGroup, position: Int) {
            view.run {
                // Numbers are 1-based, so the item at position 0 shows "1".
                numberText.text = (position + 1).toString()
                // When requireFlag is false, docTitle is formatted through the document_required
                // string resource; when it is true, docTitle is shown as is.
                titleText.text =
                    if (data.requireFlag) {
                        data.docTitle
                    } else {
                        view.root.context.getString(R.string.document_required, data.docTitle)
                    }
                buttonAttach.setOnClickListener { attachFileCallBack(data, view.root) }
                // This runs on every bind, so a row that is bound again reports the same child
                // documents again.
                data.requestDocuments.forEach {
                    createChildCallBack(it, view.root)
                }

                val exampleId = data.exampleId
                // Each button is hidden when its id is null or empty and shown otherwise, which
                // also resets visibility on a recycled row.
                if (exampleId.isNullOrEmpty()) {
                    buttonSample.toGone()
                } else {
                    buttonSample.visibility = View.VISIBLE
                }

                val formId = data.formId
                if (formId.isNullOrEmpty()) {
                    buttonDownload.toGone()
                } else {
                    buttonDownload.visibility = View.VISIBLE
                }

                // Listeners are set only for non-null ids, and both buttons call the same download
                // callback, told apart only by the id they pass.
                exampleId?.let { id ->
                    buttonSample.setOnClickListener { downloadFileCallback(id, data) }
                }
                formId?.let { id ->
                    buttonDownload.setOnClickListener { downloadFileCallback(id, data) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ActionItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loan_document_form,
                    parent,
                    false
                )
            ),
            attachFileCallBack,
            createChildCallBack,
            downloadCallback
        )
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), position)
    }
}
