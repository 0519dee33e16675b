/*
 * Shows account statement rows in a RecyclerView. onCreateViewHolder inflates the item layout and
 * builds an ItemDashboardAccountBinding by hand, looking up each view by id. onBindViewHolder
 * fills the caption, the formatted amount and principal, the display date-time and the divider
 * from the item at that position. Item identity and change checks go to ItemDiffCallback through
 * BaseListAdapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toDisplayDateTime
import th.or.studentloan.app.R

class AccountStatementAdapter : BaseListAdapter<AccountStatement, AccountStatementAdapter.AccountViewHolder>(
    ItemDiffCallback()
) {
    class AccountViewHolder(val binding: ItemDashboardAccountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        /**
         * A null entry returns early without touching the holder's views.
         */
        val item = currentList[position] ?: return
        holder.binding.apply {
            tvHistoryType.text = item.statementCaption
            // Amount and principal are converted to Double before formatting, and a null value
            // sets the text to null.
            tvAmount.text = item.amount?.toDouble()?.formatAmount()
            tvStatementDateTime.text = item.statementDtm?.toDisplayDateTime()
            tvPrincipal.text = item.principal?.toDouble()?.formatAmount()
            // Hides the divider only under the last row: with 3 items, positions 0 and 1 show it,
            // and position 2 hides it because 2 + 1 == 3.
            divider.visibility = if (position + 1 == itemCount) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_account, parent, false)
        // Binds each required view in turn; the id of the first missing one is reported
        var missingId = R.id.divider
        // Each failed lookup returns from run, skipping the binding and the return below, so
        // control reaches the throw with missingId naming the view that was not found.
        run {
            val divider = view.findViewById<View>(R.id.divider) ?: return@run
            missingId = R.id.tvAmount
            val tvAmount = view.findViewById<TextView>(R.id.tvAmount) ?: return@run
            missingId = R.id.tvAmountLabel
            val tvAmountLabel = view.findViewById<TextView>(R.id.tvAmountLabel) ?: return@run
            missingId = R.id.tvHistoryType
            val tvHistoryType = view.findViewById<TextView>(R.id.tvHistoryType) ?: return@run
            missingId = R.id.tvPrincipal
            val tvPrincipal = view.findViewById<TextView>(R.id.tvPrincipal) ?: return@run
            missingId = R.id.tvPrincipalLabel
            val tvPrincipalLabel = view.findViewById<TextView>(R.id.tvPrincipalLabel) ?: return@run
            missingId = R.id.tvStatementDateTime
            val tvStatementDateTime = view.findViewById<TextView>(R.id.tvStatementDateTime) ?: return@run
            missingId = R.id.tvStatementDateTimeLabel
            val tvStatementDateTimeLabel = view.findViewById<TextView>(R.id.tvStatementDateTimeLabel) ?: return@run
            val binding = ItemDashboardAccountBinding(
                view as ConstraintLayout,
                divider,
                tvAmount,
                tvAmountLabel,
                tvHistoryType,
                tvPrincipal,
                tvPrincipalLabel,
                tvStatementDateTime,
                tvStatementDateTimeLabel
            )
            return AccountViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
