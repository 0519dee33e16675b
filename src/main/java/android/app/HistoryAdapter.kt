/*
 * Lists history entries, each with its one-based number, a title and a row of document views whose
 * clicks pass that document's detail to the callback given to the adapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.getContext
import com.valdenia.dsl.core.extension.toGone

import th.or.studentloan.app.R

class HistoryAdapter(private val onClick : (DocumentDetail) -> Unit) : BaseListAdapter<CancelHistoryDetailResult, HistoryItemBinding>(
    onClick
) {

    class HistoryViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assumes every holder was made by onCreateViewHolder below; any other holder type would fail
     * the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistoryViewHolder).binding.changeBinding(onClick, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    private fun HistoryItemBinding.changeBinding(onClick : (DocumentDetail) -> Unit, pos : Int){
        val item = currentList[pos]
        // Position 0 shows as 1.
        number.text = (pos + 1).toString()
        // Entries with requireFlag show the bare title; others go through the document_required
        // string with the title filled in.
        title.text = if (item.requireFlag) {
            item.docTitle
        } else
            getContext(this).getString(R.string.document_required, item.docTitle)

        // Cleared first because a recycled holder still holds the previous entry's document views.
        container.removeAllViews()
        item.requestDocuments.forEach { docDetail ->
            val docView = SavedStateLinearLayout(getContext(this))
            docView.setOnClickListener(DocumentClickListener2(onClick, docDetail))
            docView.binding.apply {
                ivClose.toGone()
                progressBar.toGone()
                docName.text = docDetail.docName
            }
            container.addView(docView)
        }

    }


}
