/*
 * Shows document topics as groups, each with a caption and its own nested document list. The
 * adapter's three callbacks are stored on every view holder. On each bind they are passed to a new
 * DocumentFormAdapter2, so clicks and downloads in the nested rows reach the adapter's owner
 * unchanged.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HistoryAdapter2(
        val attachFileCallBack: (DocumentGroup, View) -> Unit,
        val createChildCallBack: (DocumentItem2, View) -> Unit,
        val downloadCallback: (String, DocumentGroup) -> Unit
): BaseListAdapter<DocumentTopic, HistoryAdapter2.HistoryViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
            HistoryViewHolder(DocumentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    attachFileCallBack, createChildCallBack, downloadCallback)

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        with(holder) {
            with(differ.currentList[position]) {
                view.caption.text = title
                // A fresh inner adapter is attached on every bind, so a recycled group never keeps
                // the previous topic's documents. setItems runs after the adapter is set on the
                // list.
                DocumentFormAdapter2(holder.attachFileCallBack,
                        holder.createChildCallBack,
                        holder.downloadCallback)
                        .apply { view.documentList.adapter = this }
                        .setItems(documents)
            }
        }
    }

    class HistoryViewHolder(
            val view: DocumentGroupBinding,
            val attachFileCallBack: (DocumentGroup, View) -> Unit,
            val createChildCallBack: (DocumentItem2, View) -> Unit,
            val downloadCallback: (String, DocumentGroup) -> Unit
    ): RecyclerView.ViewHolder(view.root)

}
