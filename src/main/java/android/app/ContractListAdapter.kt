/*
 * Shows contract rows in a RecyclerView. onCreateViewHolder inflates the item layout, looks up
 * each child by ID and wraps the children in a ContractItemBinding held by ContractViewHolder.
 * onBindViewHolder fills that binding from the differ's current list, turning education-level and
 * status codes into display text through typeOptions and statusOptions. The option lists are read
 * only at bind time, so changing them affects only rows bound afterwards, because nothing here
 * triggers a rebind.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.core.extension.applyColor
import th.or.studentloan.app.R

class ContractListAdapter : BaseListAdapter<ContractContent, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Lookup for eduSubLevelCode; while it is empty, rows show the raw code.
     */
    var typeOptions: List<MasterDataInfo> = emptyList()
    /**
     * Lookup for appStatusCode; while it is empty, rows show the raw code.
     */
    var statusOptions: List<MasterDataInfo> = emptyList()
    /**
     * Defaults to EmptyItemClick, which ignores the item it is given.
     */
    var onItemClick: (ContractContent) -> Unit = EmptyItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemView: View = layoutInflater.inflate(R.layout.item_dashboard_contract, parent, false)
        // Fails the same way a generated view binding does when a child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
        // Children are looked up one by one, and the first absent ID throws before any holder is
        // built. A child of an unexpected type fails its cast with ClassCastException.
        val startIndex: Int = R.id.btnContract
        val root: View = itemView.findViewById<View>(startIndex) ?: missingView(startIndex)
        val appCompatButton: AppCompatButton = root as AppCompatButton
        val startIndex2: Int = R.id.divider
        val view: View = itemView.findViewById<View>(startIndex2) ?: missingView(startIndex2)
        val divider: View = view
        val startIndex3: Int = R.id.guideline
        val view2: View = itemView.findViewById<View>(startIndex3) ?: missingView(startIndex3)
        val guideline: Guideline = view2 as Guideline
        val startIndex4: Int = R.id.tvContractNo
        val view3: View = itemView.findViewById<View>(startIndex4) ?: missingView(startIndex4)
        val contractNo: TextView = view3 as TextView
        val startIndex5: Int = R.id.tvContractNoLabel
        val view4: View = itemView.findViewById<View>(startIndex5) ?: missingView(startIndex5)
        val tvContractNoLabel: TextView = view4 as TextView
        val startIndex6: Int = R.id.tvDate
        val view5: View = itemView.findViewById<View>(startIndex6) ?: missingView(startIndex6)
        val tvDate: TextView = view5 as TextView
        val startIndex7: Int = R.id.tvDateLabel
        val view6: View = itemView.findViewById<View>(startIndex7) ?: missingView(startIndex7)
        val tvDateLabel: TextView = view6 as TextView
        val startIndex8: Int = R.id.tvEducationLevel
        val view7: View = itemView.findViewById<View>(startIndex8) ?: missingView(startIndex8)
        val tvEducationLevel: TextView = view7 as TextView
        val startIndex9: Int = R.id.tvEducationLevelLabel
        val view8: View = itemView.findViewById<View>(startIndex9) ?: missingView(startIndex9)
        val tvEducationLevelLabel: TextView = view8 as TextView
        val startIndex10: Int = R.id.tvName
        val view9: View = itemView.findViewById<View>(startIndex10) ?: missingView(startIndex10)
        val tvName: TextView = view9 as TextView
        val startIndex11: Int = R.id.tvProcessDate
        val view10: View = itemView.findViewById<View>(startIndex11) ?: missingView(startIndex11)
        val tvProcessDate: TextView = view10 as TextView
        val startIndex12: Int = R.id.tvProcessDateLabel
        val view11: View = itemView.findViewById<View>(startIndex12) ?: missingView(startIndex12)
        val tvProcessDateLabel: TextView = view11 as TextView
        val startIndex13: Int = R.id.tvStatus
        val view12: View = itemView.findViewById<View>(startIndex13) ?: missingView(startIndex13)
        val tvStatus: TextView = view12 as TextView
        val startIndex14: Int = R.id.tvStatusLabel
        val view13: View = itemView.findViewById<View>(startIndex14) ?: missingView(startIndex14)
        val tvStatusLabel: TextView = view13 as TextView
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        val typ = itemView as ConstraintLayout
        val viewHolder = ContractViewHolder(binding = ContractItemBinding(typ, appCompatButton, divider, guideline, contractNo, tvContractNoLabel, tvDate, tvDateLabel, tvEducationLevel, tvEducationLevelLabel, tvName, tvProcessDate, tvProcessDateLabel, tvStatus, tvStatusLabel))
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        holder as ContractViewHolder
        // A null entry returns early, so the holder keeps whatever it showed from its previous
        // bind.
        val item: ContractContent = differ.currentList[position] ?: return
        val binding: ContractItemBinding
        binding = holder.binding
        binding.tvName.text = item.fullName
        val updateDate: String? = item.updateDate
        // A missing update date shows "-"; otherwise toWrapDate formats the string.
        binding.tvDate.text = updateDate?.toWrapDate() ?: "-"
        binding.tvContractNo.text = item.contractNo
        // The first option with a matching code wins. With no match, the raw eduSubLevelCode is
        // shown instead, and that value may itself be null.
        val educationLevel: MasterDataInfo? = typeOptions.firstOrNull { it.code == item.eduSubLevelCode }
        binding.tvEducationLevel.text = educationLevel?.display ?: item.eduSubLevelCode
        val cancelCompleteDate = item.cancelCompleteDate
        val format = cancelCompleteDate?.toWrapDate() ?: "-"
        binding.tvProcessDate.text = format
        val status: MasterDataInfo? = statusOptions.firstOrNull { it.code == item.appStatusCode }
        binding.tvStatus.text = status?.display ?: item.appStatusCode
        val tvStatus: TextView = binding.tvStatus
        // The color is chosen from the raw status code, whether or not a display name was found.
        val colorForStatus: Int = colorForStatus(item.appStatusCode)
        tvStatus.applyColor(colorForStatus)
        val appCompatButton: AppCompatButton = binding.btnContract
        // A fresh listener holding this row's item is set on every bind, replacing the previous
        // one, so a recycled holder does not keep an earlier row's item.
        appCompatButton.setOnClickListener(ClickInvokeListener2(this, item))
        val view2: View = binding.divider
        // The divider is hidden only on the last row. For example, with 5 items, position 4 gives
        // 5, which equals itemCount, so the divider is gone.
        val i2 = position + 1
        val toVisibleOrGone: Boolean = (i2 != itemCount)
        view2.toVisibleOrGone(isVisible = toVisibleOrGone)
    }

    object EmptyItemClick : (ContractContent) -> Unit {
        override fun invoke(it: ContractContent): Unit {
        }
    }

    /**
     * Keeps the binding so that binding can reach child views without repeating the lookups.
     */
    class ContractViewHolder(val binding: ContractItemBinding) : RecyclerView.ViewHolder(binding.root)

}
