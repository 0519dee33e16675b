/*
 * Shows payment history rows in a RecyclerView, with ItemDiffCallback given to BaseListAdapter for
 * comparing items. onCreateViewHolder inflates one layout and gathers its child views into an
 * ItemTransactionHistoryBinding. onBindViewHolder passes the item at the position to the holder's
 * bind, which fills the texts and wires the download button. paymentStatusList is shared state
 * read by every bind, so it has to be assigned before the first row is bound.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDisplayDateBc
import com.valdenia.dsl.core.extension.toDisplayTime
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

import th.or.studentloan.app.R

/**
 * Lists the payments (PaymentHistoryItem rows). Each row's download button hands that row's data to
 * viewPdfCallBack.
 */
class TransactionHistoryAdapter(val viewPdfCallBack: (String) -> Unit) : BaseListAdapter<PaymentHistoryItem, RecyclerView.ViewHolder>(
        ItemDiffCallback()
) {

    /**
     * viewType is not read, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_history, parent, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.btnDownload
        val btnDownload = view.findViewById<AppCompatButton>(R.id.btnDownload)
        if (btnDownload != null) {
            // The inflated root is cast to MaterialCardView, so the layout's root must stay a
            // MaterialCardView or this throws ClassCastException. The same object is passed to the
            // binding twice.
            val cardView = view as MaterialCardView
            missingId = R.id.constraintLayout
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
            if (constraintLayout != null) {
                missingId = R.id.dividerOutstanding
                val dividerOutstanding = view.findViewById<View>(R.id.dividerOutstanding)
                if (dividerOutstanding != null) {
                    missingId = R.id.imgStatus
                    val imgStatus = view.findViewById<ImageView>(R.id.imgStatus)
                    if (imgStatus != null) {
                        missingId = R.id.tvDate
                        val tvDate = view.findViewById<TextView>(R.id.tvDate)
                        if (tvDate != null) {
                            missingId = R.id.tvPayAmount
                            val tvPayAmount = view.findViewById<TextView>(R.id.tvPayAmount)
                            if (tvPayAmount != null) {
                                missingId = R.id.tvPayAmountLabel
                                val tvPayAmountLabel = view.findViewById<TextView>(R.id.tvPayAmountLabel)
                                if (tvPayAmountLabel != null) {
                                    missingId = R.id.tvPayChannel
                                    val tvPayChannel = view.findViewById<TextView>(R.id.tvPayChannel)
                                    if (tvPayChannel != null) {
                                        missingId = R.id.tvPayChannelLabel
                                        val tvPayChannelLabel = view.findViewById<TextView>(R.id.tvPayChannelLabel)
                                        if (tvPayChannelLabel != null) {
                                            missingId = R.id.tvRef
                                            val tvRef = view.findViewById<TextView>(R.id.tvRef)
                                            if (tvRef != null) {
                                                missingId = R.id.tvRefLabel
                                                val tvRefLabel = view.findViewById<TextView>(R.id.tvRefLabel)
                                                if (tvRefLabel != null) {
                                                    missingId = R.id.tvStatus
                                                    val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
                                                    if (tvStatus != null) {
                                                        missingId = R.id.tvStatusLabel
                                                        val tvStatusLabel = view.findViewById<TextView>(R.id.tvStatusLabel)
                                                        if (tvStatusLabel != null) {
                                                            missingId = R.id.tvTime
                                                            val tvTime = view.findViewById<TextView>(R.id.tvTime)
                                                            if (tvTime != null) {
                                                                missingId = R.id.tvTimeLabel
                                                                val tvTimeLabel = view.findViewById<TextView>(R.id.tvTimeLabel)
                                                                if (tvTimeLabel != null) {
                                                                    // Reached only when all fifteen lookups found a
                                                                    // view.
                                                                    return TransactionHistoryViewHolder(
                                                                        ItemTransactionHistoryBinding(
                                                                            cardView, btnDownload, cardView, constraintLayout,
                                                                            dividerOutstanding, imgStatus, tvDate, tvPayAmount,
                                                                            tvPayAmountLabel, tvPayChannel, tvPayChannelLabel,
                                                                            tvRef, tvRefLabel, tvStatus, tvStatusLabel,
                                                                            tvTime, tvTimeLabel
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId still holds the id assigned just before
        // that lookup, so if only tvRef were absent, the message would end with the resource name
        // of R.id.tvRef.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns TransactionHistoryViewHolder.
     * The same callback from the constructor is given to every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionHistoryViewHolder).bind(getItem(position), viewPdfCallBack)
    }


    /**
     * Must be set before any row is bound, because bind reads it and reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException. Assigning a new list does not
     * rebind rows already on screen by itself.
     */
    lateinit var paymentStatusList: List<MasterDataInfo>

    /**
     * Declared inner so bind can read the adapter's paymentStatusList.
     */
    inner class TransactionHistoryViewHolder(val binding : ItemTransactionHistoryBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentHistoryItem, viewPdfCallBack: (String) -> Unit) {
            binding.apply {
                // find takes the first entry whose code equals payStatus. When none matches, or
                // the list is empty, the status text falls back to an empty string.
                val status = paymentStatusList.find { it.code == data.payStatus }?.display ?: ""

                // Date and time both come from the same paidDate through the toDisplayDateBc and
                // toDisplayTime extensions. The time also gets the literal suffix appended.
                tvDate.text = data.paidDate.toDisplayDateBc()

                tvTime.text = "${data.paidDate.toDisplayTime()} น."

                tvPayAmount.text = data.payAmount.formatAmount()

                tvRef.text = data.refID

                tvPayChannel.text = data.payChannel

                tvStatus.text = status

                // The download button is shown only when the row has a receipt and hidden
                // otherwise, so a recycled holder never keeps the previous row's visibility.
                data.receipt?.let {
                    btnDownload.toVisible()
                } ?: run {
                    btnDownload.toGone()
                }

                // A new listener is set on every bind, replacing the one left from whichever row
                // the holder showed before. It is built from the callback and this row's whole
                // PaymentHistoryItem.
                btnDownload.setOnClickListener(CopyTextClickListener(viewPdfCallBack, data))

            }

        }
    }
}
