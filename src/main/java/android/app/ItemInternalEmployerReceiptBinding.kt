/*
 * Stores the receipt card's views exactly as passed in. The caller finds each one, including the
 * download button and the four label views, and this class neither inflates, checks nor updates
 * them.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The views of item_internal_employer_receipt: one receipt of the employer screen. */
class ItemInternalEmployerReceiptBinding(
    val root: MaterialCardView,
    val btnReceiptDownload: AppCompatButton,
    val cardView: MaterialCardView,
    val constraintLayout: ConstraintLayout,
    val tvReceiptAmount: TextView,
    val tvReceiptLabel1: TextView,
    val tvReceiptLabel2: TextView,
    val tvReceiptLabel3: TextView,
    val tvReceiptLabel4: TextView,
    val tvReceiptMonthYear: TextView,
    val tvReceiptRef: TextView,
    val tvReceiptStatus: TextView
) : mn {
    /**
     * Returns the root card given to the constructor.
     */
    override fun a(): View = root
}
