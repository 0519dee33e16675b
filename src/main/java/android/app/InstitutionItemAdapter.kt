/*
 * Lists ItemDocumentCorrection entries, each row showing a document type and the reason its
 * verification failed. onCreateViewHolder inflates item_loan_edit_inst_item and looks up its three
 * child views in turn, throwing with the resource name of the first one missing. onBindViewHolder
 * then fills the two text views from the differ's current list.
 */
package android.app

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

class InstitutionItemAdapter :
    BaseListAdapter<ItemDocumentCorrection, InstitutionItemAdapter.InstitutionItemViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstitutionItemViewHolder {
        val view = inflateLayout(parent, R.layout.item_loan_edit_inst_item, parent, false)
        // binds the item views by id and reports the first one missing from the layout
        var missingId = R.id.imgReject
        val imgReject = view.findViewById<ImageView>(R.id.imgReject)
        if (imgReject != null) {
            missingId = R.id.tvDocTypeName
            val tvDocTypeName = view.findViewById<TextView>(R.id.tvDocTypeName)
            if (tvDocTypeName != null) {
                missingId = R.id.tvReason
                val tvReason = view.findViewById<TextView>(R.id.tvReason)
                if (tvReason != null) {
                    // The root is cast to LinearLayout. imgReject is bound here but never changed
                    // in onBindViewHolder, so it keeps the state set in the layout.
                    return InstitutionItemViewHolder(
                        InstitutionItemBinding(
                            view as LinearLayout,
                            imgReject,
                            tvDocTypeName,
                            tvReason
                        )
                    )
                }
            }
        }
        // missingId names the failed view; for example, a missing tvReason is reported after
        // imgReject and tvDocTypeName were both found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: InstitutionItemViewHolder, position: Int) {
        // A null entry returns early, leaving the recycled row with its previous text.
        val item = differ.currentList[position] ?: return
        holder.binding.apply {
            with(item) {
                tvDocTypeName.text = docType
                tvReason.text = verifyFailReason
            }
        }
    }

    class InstitutionItemViewHolder(val binding: InstitutionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
