/*
 * Lists document histories as numbered cards, each with a title, an optional description and one
 * upload button per requested document. Tapping a button passes that DocumentDetail to the
 * adapter's onClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class DocumentListAdapter(
    private val onClick: (DocumentDetail) -> Unit
) : BaseListAdapter<DocumentHistory, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Read at bind time, so rows already on screen change only after they are bound again.
     */
    var showDescription = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DocumentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are read from the adapter's own list by position.
        val document = getItem(position)

        (holder as DocumentViewHolder).bind(position, document, showDescription, onClick)
    }

    class DocumentViewHolder(val binding: DocumentViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            index: Int,
            history: DocumentHistory,
            showDescription: Boolean,
            onClick: (DocumentDetail) -> Unit
        ) {
            binding.apply {
                // Numbering is one-based: position 0 shows "1".
                tvIndex.text = "${index + 1}"
                // When requireFlag is false the title is wrapped in the document_required string;
                // when it is true the title is shown as is.
                tvTitle.text = if (history.requireFlag)
                    history.docTitle
                else root.context.getString(R.string.document_required, history.docTitle)
                // The description is visible only when it is non-null and showDescription is true;
                // otherwise the view is hidden.
                history.docDescription?.let { description ->
                    if (showDescription) binding.tvDesc.apply {
                        toVisible()
                        text = description
                    }
                    else binding.tvDesc.toGone()
                } ?: binding.tvDesc.toGone()

                // Holders are recycled, so buttons from a previously bound history are removed
                // before this history's buttons are added.
                container.removeAllViews()
                history.requestDocuments.forEach { doc ->
                    val layoutBinding = UploadButtonLayout(root.context)
                    val ivClose = layoutBinding.findViewById<ImageView>(R.id.ivClose)
                    layoutBinding.findViewById<ProgressBar>(R.id.progressBar).toGone()
                    layoutBinding.findViewById<TextView>(R.id.tvProgress).let { button ->
                        button.text = doc.docName
                        layoutBinding.setOnClickListener(
                            DocumentClickListener(onClick = onClick, document = doc)
                        )
                    }
                    ivClose.toGone()
                    container.addView(layoutBinding)
                }
            }
        }
    }
}
