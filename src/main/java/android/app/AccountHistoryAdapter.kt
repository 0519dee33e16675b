/*
 * Shows a paged account-history list. onCreateViewHolder inflates item_account_history, looks up
 * every required view and wraps them in an ItemAccountHistoryBinding that the view holder keeps.
 * onBindViewHolder then fills that binding from the item at the position. Item diffing is left to
 * ItemDiffCallback through PagedListAdapter. A row's download button is shown only when its
 * receipt is non-empty, and tapping it hands that receipt string to viewReceiptPdfCallBack.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDisplayDateTime
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R
import androidx.paging.PagedListAdapter

class AccountHistoryAdapter(val viewReceiptPdfCallBack: (String) -> Unit) :
    PagedListAdapter<AccountHistoryItem, AccountHistoryAdapter.AccountHistoryViewHolder>(
        ItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHistoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout's own layout parameters are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_history, parent, false)

        // Binding fails on the first required view that is missing from the layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val btnDownload = view.findViewById<AppCompatButton>(R.id.btnDownload)
            ?: throw missingView(R.id.btnDownload)
        // The layout root must be a MaterialCardView; any other root makes this cast throw
        // ClassCastException.
        val root = view as MaterialCardView
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
            ?: throw missingView(R.id.constraintLayout)
        val divider = view.findViewById<View>(R.id.divider)
            ?: throw missingView(R.id.divider)
        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
            ?: throw missingView(R.id.tvAmount)
        val tvAmountLabel = view.findViewById<TextView>(R.id.tvAmountLabel)
            ?: throw missingView(R.id.tvAmountLabel)
        val tvHistoryType = view.findViewById<TextView>(R.id.tvHistoryType)
            ?: throw missingView(R.id.tvHistoryType)
        val tvPrincipal = view.findViewById<TextView>(R.id.tvPrincipal)
            ?: throw missingView(R.id.tvPrincipal)
        val tvPrincipalLabel = view.findViewById<TextView>(R.id.tvPrincipalLabel)
            ?: throw missingView(R.id.tvPrincipalLabel)
        val tvRefId = view.findViewById<TextView>(R.id.tvRefId)
            ?: throw missingView(R.id.tvRefId)
        val tvRefIdLabel = view.findViewById<TextView>(R.id.tvRefIdLabel)
            ?: throw missingView(R.id.tvRefIdLabel)
        val tvStatementDateTime = view.findViewById<TextView>(R.id.tvStatementDateTime)
            ?: throw missingView(R.id.tvStatementDateTime)
        val tvStatementDateTimeLabel = view.findViewById<TextView>(R.id.tvStatementDateTimeLabel)
            ?: throw missingView(R.id.tvStatementDateTimeLabel)

        // root is passed in two argument positions of ItemAccountHistoryBinding, so both refer to
        // the same card view.
        return AccountHistoryViewHolder(
            ItemAccountHistoryBinding(
                root, btnDownload, root, constraintLayout, divider, tvAmount,
                tvAmountLabel, tvHistoryType, tvPrincipal, tvPrincipalLabel, tvRefId,
                tvRefIdLabel, tvStatementDateTime, tvStatementDateTimeLabel
            )
        )
    }

    override fun onBindViewHolder(holder: AccountHistoryViewHolder, position: Int) {
        holder.run {
            // getItem can return null for a position whose page is not loaded yet; then nothing is
            // rebound and the recycled row keeps its previous texts.
            getItem(position)?.run {
                binding.tvHistoryType.text = this.statementCaption
                // A null amount, date or principal gives null text, which a TextView shows as
                // empty.
                binding.tvAmount.text = this.amount?.formatAmount()
                binding.tvStatementDateTime.text = this.statementDtm?.toDisplayDateTime()
                binding.tvPrincipal.text = this.principal?.formatAmount()
                binding.tvRefId.text = this.refId
                // A null receipt and an empty receipt both hide the button, so taps can only
                // happen on rows that have a receipt.
                if (this.receipt.isNullOrEmpty()) {
                    binding.btnDownload.toGone()
                } else {
                    binding.btnDownload.toVisible()
                    binding.btnDownload.setOnClickListener {
                        // receipt is read again from the captured item at tap time and is
                        // forwarded only if it is non-null.
                        this.receipt?.let { viewReceiptPdfCallBack(it) }
                    }
                }
            }
        }
    }

    class AccountHistoryViewHolder(val binding: ItemAccountHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
