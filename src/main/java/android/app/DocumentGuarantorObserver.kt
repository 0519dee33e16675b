package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The guarantor's document groups: a loan-document topic row a topic (item_loan_document_form,
 * ActionItemBinding), with the form's and example's download, the attach button and the files
 * already stored. onFormSelected gets the form or example id with its group, onDocumentBound each
 * stored file with the row, onItemBound the group whose attach button was tapped with the row.
 */
class DocumentGuarantorObserver(
    private val onFormSelected: (String, DocumentUploadGroup) -> Unit,
    private val onDocumentBound: (DocumentDetail, View) -> Unit,
    private val onItemBound: (DocumentUploadGroup, View) -> Unit
) : BaseListAdapter<DocumentUploadGroup, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopicHolder(ActionItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_loan_document_form, parent, false)
        ))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TopicHolder).bind(getItem(position), position)
    }

    fun updateItems(items: List<DocumentUploadGroup>) = setItems(items.toList())

    /** One topic: numbered from 1, its title (an optional one marked), its buttons and its files. */
    inner class TopicHolder(private val row: ActionItemBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(item: DocumentUploadGroup, position: Int) {
            row.numberText.text = "${position + 1}"
            row.titleText.text = if (item.requireFlag) item.docTitle
            else row.root.context.getString(R.string.document_required, item.docTitle)
            row.buttonAttach.setOnClickListener { onItemBound(item, row.root) }
            item.requestDocuments.forEach { doc -> onDocumentBound(doc, row.root) }
            bindForm(row.buttonSample, item.exampleId, item)
            bindForm(row.buttonDownload, item.formId, item)
        }

        private fun bindForm(button: View, form: String?, item: DocumentUploadGroup) {
            button.visibility = if (form.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (form != null) button.setOnClickListener { onFormSelected(form, item) }
        }
    }
}
