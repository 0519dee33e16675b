/*
 * Lists ContractContent items as cards with a sign button in a RecyclerView. onCreateViewHolder
 * inflates each row and looks up its child views by hand into an ItemLoanSignContractBinding,
 * failing at once if one is missing. onBindViewHolder fills the texts from the item at that
 * position, turns codes into labels through loanTypes and educationLevels, and wires the button to
 * onItemClick. These three are plain properties, so they should be set before rows bind; assigning
 * them does not rebind rows already on screen.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toWrapDate
import th.or.studentloan.app.R

class LoanSignContractAdapter :
    BaseListAdapter<ContractContent, LoanSignContractAdapter.ViewHolder>(ItemDiffCallback()) {
    /**
     * Defaults to a handler that does nothing, so sign clicks have no effect until the owner
     * assigns one.
     */
    var onItemClick: ((ContractContent) -> Unit) = DefaultItemClickAction
    /**
     * Lookup table for the status label: an item's appStatusCode is matched against each entry's
     * code.
     */
    var loanTypes = emptyList<MasterDataInfo>()
    /**
     * Lookup table for the education label, matched on eduSubLevelCode; while it is empty, rows
     * show the raw code.
     */
    var educationLevels = emptyList<MasterDataInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loan_sign_contract, parent, false)
        // Binds each child view; the first one missing from the layout is reported
        var missingId = R.id.btnSign
        val btnSign = view.findViewById<AppCompatButton>(R.id.btnSign)
        if (btnSign != null) {
            missingId = R.id.divider
            val divider = view.findViewById<View>(R.id.divider)
            if (divider != null) {
                missingId = R.id.tvCaption
                val tvCaption = view.findViewById<TextView>(R.id.tvCaption)
                if (tvCaption != null) {
                    missingId = R.id.tvDate
                    val tvDate = view.findViewById<TextView>(R.id.tvDate)
                    if (tvDate != null) {
                        missingId = R.id.tvEducationLevel
                        val tvEducationLevel = view.findViewById<TextView>(R.id.tvEducationLevel)
                        if (tvEducationLevel != null) {
                            missingId = R.id.tvLoanNo
                            val tvLoanNo = view.findViewById<TextView>(R.id.tvLoanNo)
                            if (tvLoanNo != null) {
                                missingId = R.id.tvStatus
                                val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
                                if (tvStatus != null) {
                                    missingId = R.id.tvWithin
                                    val tvWithin = view.findViewById<TextView>(R.id.tvWithin)
                                    if (tvWithin != null) {
                                        // Reached only when all eight children were found; the
                                        // cast requires the layout root to be a MaterialCardView,
                                        // or it throws ClassCastException.
                                        return ViewHolder(
                                            ItemLoanSignContractBinding(
                                                view as MaterialCardView,
                                                btnSign,
                                                divider,
                                                tvCaption,
                                                tvDate,
                                                tvEducationLevel,
                                                tvLoanNo,
                                                tvStatus,
                                                tvWithin
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvDate is absent, missingId still holds R.id.tvDate and the message
        // names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the row's texts as they were, possibly from an earlier recycled item,
        // but the button listener below is still set.
        if (item != null) {
            holder.binding.apply {
                // A null updateDate shows "-" rather than an empty field.
                tvDate.text = item.updateDate?.let { it.toWrapDate() } ?: "-"
                tvCaption.text = item.fullName
                tvLoanNo.text = item.contractNo
                // The first entry whose code equals eduSubLevelCode gives the display text; with
                // no match, for example code "X" absent from the list, "X" itself is shown.
                tvEducationLevel.text = educationLevels.find {
                    it.code == item.eduSubLevelCode
                }?.display ?: item.eduSubLevelCode
                // Unlike the date above, a null requiredSignWithin has no "-" fallback and clears
                // the text.
                tvWithin.text = item.requiredSignWithin?.let { it.toWrapDate() }
                // The status text comes from loanTypes, matched on appStatusCode, and falls back
                // to the raw status code.
                tvStatus.text = loanTypes.find {
                    it.code == item.appStatusCode
                }?.display ?: item.appStatusCode
            }
        }
        // The listener is set on every bind, so a recycled holder's button reports the item now at
        // this position rather than the previous one.
        holder.binding.btnSign.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    class ViewHolder(val binding: ItemLoanSignContractBinding) :
        RecyclerView.ViewHolder(binding.root)
}
