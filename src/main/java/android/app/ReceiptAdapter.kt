/*
 * Shows internal receipts as cards, each with its reference, month and year, formatted amount and
 * status, plus a download button. The button hands that row's receipt to the onClick callback.
 * onCreateViewHolder inflates the item layout and builds the binding by looking up each child view
 * by ID, so a missing view fails when the holder is created rather than later. onBindViewHolder
 * fills those views from the item at the given position.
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
import th.or.studentloan.app.R

class ReceiptAdapter(var onClick: (InternalReceipt) -> Unit) :
BaseListAdapter<InternalReceipt, ReceiptAdapter.ReceiptViewHolder>(onClick) {
    class ReceiptViewHolder(val binding: ItemInternalEmployerReceiptBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_internal_employer_receipt, parent, false)

        // Finds a required child view or fails with the name of the missing ID
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnReceiptDownload = requireView<AppCompatButton>(R.id.btnReceiptDownload)
        /**
         * The cast assumes the layout's root is a MaterialCardView. The same view is passed as
         * both the binding root and its card field.
         */
        val cardView = view as MaterialCardView
        val binding = ItemInternalEmployerReceiptBinding(
            cardView,
            btnReceiptDownload,
            cardView,
            requireView<ConstraintLayout>(R.id.constraintLayout),
            requireView<TextView>(R.id.tvReceiptAmount),
            requireView<TextView>(R.id.tvReceiptLabel1),
            requireView<TextView>(R.id.tvReceiptLabel2),
            requireView<TextView>(R.id.tvReceiptLabel3),
            requireView<TextView>(R.id.tvReceiptLabel4),
            requireView<TextView>(R.id.tvReceiptMonthYear),
            requireView<TextView>(R.id.tvReceiptRef),
            requireView<TextView>(R.id.tvReceiptStatus)
        )
        return ReceiptViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val receipt = getItem(position)
        holder.binding.apply {
            tvReceiptRef.text = receipt.payinSlipId
            // Month 3 of year 2024 shows as "3/2024", with no zero padding.
            tvReceiptMonthYear.text = "${receipt.month}/${receipt.year}"
            tvReceiptAmount.text =
                qs1.Q(qs1.b(receipt.sumMoney.toString()))
            tvReceiptStatus.text = receipt.statusDesc
            // The listener is replaced on every bind, so a recycled holder reports the receipt it
            // now shows, not an earlier one.
            btnReceiptDownload.setOnClickListener {
                onClick.invoke(receipt)
            }
        }
    }
}
