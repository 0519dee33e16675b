/*
 * Holds one payment card's views, including the status image, the download button and the label
 * and value text pairs. The caller finds all of them and passes them in; this class does no
 * lookup.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The binding of item_transaction_history, one payment (the card is the root). */
class ItemTransactionHistoryBinding(
    val root: MaterialCardView,
    val btnDownload: AppCompatButton,
    val cardView: MaterialCardView,
    val constraintLayout: ConstraintLayout,
    val dividerOutstanding: View,
    val imgStatus: ImageView,
    val tvDate: TextView,
    val tvPayAmount: TextView,
    val tvPayAmountLabel: TextView,
    val tvPayChannel: TextView,
    val tvPayChannelLabel: TextView,
    val tvRef: TextView,
    val tvRefLabel: TextView,
    val tvStatus: TextView,
    val tvStatusLabel: TextView,
    val tvTime: TextView,
    val tvTimeLabel: TextView
) : mn {
    /**
     * Returns the root card. cardView is a separate parameter and is not returned here.
     */
    override fun a(): View = root
}
