/*
 * Binds contract history entries into rows. Status and education codes become display text through
 * lists the caller assigns, and the raw code is shown when no entry matches. The date shown, the
 * status colour and whether the detail button appears all depend on appStatusCode. A click on the
 * detail button passes the row's content to onItemClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDate
import th.or.studentloan.app.R

class ContractHistoryAdapter :
    BaseListAdapter<ContractContent, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Looked up by eduSubLevelCode, not by status. Both lists are read at bind time, so new values
     * reach only rows bound after the assignment.
     */
    var statusLabels: List<MasterDataInfo> = emptyList()
    var statusTypes: List<MasterDataInfo> = emptyList()

    var onItemClick: (ContractContent) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContractHistoryViewHolder(
            ItemLoanSignContractHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder untouched.
        getItem(position)?.let { content ->
            with((holder as ContractHistoryViewHolder)) {
                binding.tvName.text = content.fullName
                // Each status has its own date field, e.g. CT_CMPLT uses contractCompleteDate. A
                // missing date or any other code shows "-".
                binding.tvDate.text = when (content.appStatusCode) {
                    "CT_WAIT_E_SIGN_G" -> content.updateDate?.toWrapDate() ?: "-"
                    "CT_CMPLT" -> content.contractCompleteDate?.toWrapDate() ?: "-"
                    "CT_CXL" -> content.cancelCompleteDate?.toWrapDate() ?: "-"
                    else -> "-"
                }
                binding.tvContractNo.text = content.contractNo
                binding.tvEducationLevel.text = statusLabels.find {
                    it.code == content.eduSubLevelCode
                }?.display ?: content.eduSubLevelCode
                binding.tvStatus.text = statusTypes.find {
                    it.code == content.appStatusCode
                }?.display ?: content.appStatusCode
                binding.tvStatus.applyColor(colorForStatus(content.appStatusCode))
                // Detail is offered only for completed contracts.
                binding.btnDetail.toVisibleOrGone(content.appStatusCode == "CT_CMPLT")
                binding.btnDetail.setOnClickListener {
                    onItemClick.invoke(content)
                }
                // Hides the divider under the last row: with 3 items, position 2 gives 3, which
                // equals itemCount.
                binding.divider.toVisibleOrGone(position + 1 != itemCount)
            }
        }
    }

    class ContractHistoryViewHolder(val binding: ItemLoanSignContractHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
