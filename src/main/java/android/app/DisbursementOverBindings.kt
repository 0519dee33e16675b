package android.app

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/*
 * The over-limit request's parts as its confirm step draws them from the disbursement the server
 * holds: the over-limit card (credits, reason, GPA) and the documents sent with it.
 */

/**
 * The over-limit card, read only: the credits still to study, the reason by its master name
 * (LOS_REASON, the code when none matches) with its text, and the GPA; the card hides when the
 * request is not over the limit, is not to be displayed (overLimitFlagDisplay) or carries no
 * request details. The over-limit confirm step and the signing history's detail draw it.
 */
fun bindDisbursementReason(fragment: BaseFragment, over: OverBinding, data: DisbursementInfoResponse) {
    val info = data.requestDisbursementInfo
    if (data.overLimitFlag != true || data.overLimitFlagDisplay != true || info == null) {
        over.root.toGone()
        return
    }
    over.root.toVisible()
    over.remainingCredit.editText.setText(info.remainingCredit.toString())
    over.selectReason.setText(fragment.getMasterData("LOS_REASON", info.requestReasonCode)?.display ?: info.requestReasonCode)
    over.reason.editText.setText(info.requestReason)
    over.gpa.editText.setText(info.gpa.formatAmount())
    listOf(over.remainingCredit, over.reason, over.gpa).forEach { it.setInputEnabled(false) }
    over.selectReason.setEnabledState(false)
}

/** The documents sent with the request, one row each by name; a tap hands the document to [onOpen]. */
fun bindDocumentList(
    fragment: BaseFragment,
    recyclerView: RecyclerView,
    documents: List<DocumentResponse>?,
    onOpen: (DocumentItem) -> Unit
) {
    val items = documents.orEmpty().map {
        DocumentItem(it.description, it.docId, it.docType, it.format, it.name, it.size, it.topicId, it.uneditableFlag == true)
    }
    if (items.isEmpty()) {
        recyclerView.toGone()
        return
    }
    recyclerView.toVisible()
    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
    recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
            holder.itemView.setOnClickListener { onOpen(items[position]) }
        }

        override fun getItemCount() = items.size
    }
}
