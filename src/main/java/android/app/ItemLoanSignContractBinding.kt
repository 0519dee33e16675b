/*
 * Keeps the views of a contract awaiting signature as references the caller finds and passes in.
 * The class has no lookup of its own.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.card.MaterialCardView

/** The views of item_loan_sign_contract: one contract waiting for the user's signature. */
class ItemLoanSignContractBinding(
    val root: MaterialCardView,
    val btnSign: AppCompatButton,
    val divider: View,
    val tvCaption: TextView,
    val tvDate: TextView,
    val tvEducationLevel: TextView,
    val tvLoanNo: TextView,
    val tvStatus: TextView,
    val tvWithin: TextView
) : mn {
    /**
     * Returns root as given.
     */
    override fun a(): View = root
}
