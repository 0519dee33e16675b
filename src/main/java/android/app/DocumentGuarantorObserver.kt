package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The guarantor's document groups: a numbered row a topic (the same row and holder as
 * DocumentFormAdapter), with the form's and example's download, the attach button and the files
 * already stored. onFormSelected gets the form or example id with its group, onDocumentBound each
 * stored file with the row, onItemBound the group whose attach button was tapped with the row.
 */
class DocumentGuarantorObserver(
    private val onFormSelected: (String, DocumentUploadGroup) -> Unit,
    private val onDocumentBound: (DocumentDetail, View) -> Unit,
    private val onItemBound: (DocumentUploadGroup, View) -> Unit
) : BaseListAdapter<DocumentUploadGroup, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDocumentFormBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_document_form, parent, false)
        )
        // The row's download buttons hand the form id and the topic; the group is found by both.
        return DocumentFormAdapter.DocumentFormViewHolder(binding, onItemBound, onDocumentBound) { form, topicId ->
            currentList.firstOrNull { it.topicId == topicId && (it.formId == form || it.exampleId == form) }
                ?.let { onFormSelected(form, it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentFormAdapter.DocumentFormViewHolder).bind(getItem(position), position)
    }

    fun updateItems(items: List<DocumentUploadGroup>) = setItems(items.toList())
}
