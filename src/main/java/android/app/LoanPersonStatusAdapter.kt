/*
 * Binds each LoanPersonInfo row to a full name, a person type label looked up in persons, and a
 * signed or waiting status whose text and colour switch on signedFlag.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import th.or.studentloan.app.R

class LoanPersonStatusAdapter : BaseListAdapter<LoanPersonInfo, RecyclerView.ViewHolder>(ItemDiffCallback<LoanPersonInfo>()) {

    /**
     * Setting this does not rebind rows, so assign it before items are submitted or rows keep
     * their old labels.
     */
    var persons: List<MasterDataInfo> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        val viewHolder = holder as ViewHolder
        with(viewHolder.binding) {

            getItem(position)?.let { item ->
                with(tvName) {
                    text = "${item.firstName} ${item.lastName}"
                }

                // With no matching code, or a null display, the label becomes an empty string.
                persons.find {
                    it.code == item.personTypeCode
                }?.display.orEmpty().let { it ->
                    tvPersonType.text = it
                }

                // Both branches set text and colour, so a recycled view never keeps another row's
                // status.
                if (item.signedFlag) {
                    tvStatus.setText(R.string.loan_contract_status_signed)
                    tvStatus.applyColor(R.color.colorGreen)
                } else {
                    tvStatus.setText(R.string.loan_contract_status_wait_sign)
                    tvStatus.applyColor(R.color.colorYellow)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLoanPersonStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(val binding: ItemLoanPersonStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
