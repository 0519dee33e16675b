/*
 * Shows a list of attachment history groups, each row holding a caption and a nested list of
 * documents. The three callbacks given to the adapter are stored on each view holder and then
 * handed to the DocumentFormAdapter built for that row, so clicks in the nested document rows
 * reach whoever created this adapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AttachmentHistoryAdapter(
    private val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
    private val createChildCallBack: (DocumentDetail, View) -> Unit,
    private val downloadCallback: (String, String) -> Unit
) :
    BaseListAdapter<AttachmentHistory, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DocumentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentHistoryViewHolder(binding, attachFileCallBack, createChildCallBack, downloadCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds
        // AttachmentHistoryViewHolder, so this cast holds.
        val cast = (holder as AttachmentHistoryViewHolder)
        val attachmentHistory = currentList[position]
        cast.view.caption.text = attachmentHistory.caption

        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's documents or adapter state.
        val innerAttachmentAdapter = DocumentFormAdapter(
            attachFileCallBack = cast.attachFileCallBack,
            downloadExampleFileCallback = cast.downloadCallback,
            createChildCallBack = cast.createChildCallBack
        )

        cast.view.documentList.adapter = innerAttachmentAdapter
        innerAttachmentAdapter.setItems(attachmentHistory.documents)
    }

    /**
     * Holds only the binding and the callbacks; all binding work happens in onBindViewHolder.
     */
    class AttachmentHistoryViewHolder(
        val view: DocumentGroupBinding,
        val attachFileCallBack: (DocumentUploadGroup, View) -> Unit,
        val createChildCallBack: (DocumentDetail, View) -> Unit,
        val downloadCallback: (String, String) -> Unit
    ) : RecyclerView.ViewHolder(view.root) {

    }
}
