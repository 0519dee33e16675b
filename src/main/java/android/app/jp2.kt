package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of the staff home screen's menu (internalHomeMenu): its title and the entries; b is
 * the loan search entry (DMS), c the employer receipts entry (SLF), d the debt tracking entry
 * (LCS).
 */
class jp2(
    val root: LinearLayout,
    val dividerAdjustmentHistory: View,
    val dividerDisburseHistory: View,
    val dividerLoneHistory: View,
    val dividerRequestHistory: View,
    val dividerSignContractHistory: View,
    val imgSelectMenu10: ImageView,
    val imgSelectMenu5: ImageView,
    val imgSelectMenu6: ImageView,
    val imgSelectMenu7: ImageView,
    val imgSelectMenu8: ImageView,
    val imgSelectMenu9: ImageView,
    val layoutInternalHomeMenu1: ConstraintLayout,
    val layoutInternalHomeMenu2: ConstraintLayout,
    val layoutInternalHomeMenu3: ConstraintLayout,
    val layoutInternalHomeMenu4: ConstraintLayout,
    val layoutInternalHomeMenu5: ConstraintLayout,
    val layoutInternalHomeMenu6: ConstraintLayout,
    val internalHomeMenu: LinearLayout,
    val tvInternalHomeMenuTitle: TextView
) : mn {
    val b: ConstraintLayout get() = layoutInternalHomeMenu1
    val c: ConstraintLayout get() = layoutInternalHomeMenu2
    val d: ConstraintLayout get() = layoutInternalHomeMenu3

    override fun a(): View = root
}
