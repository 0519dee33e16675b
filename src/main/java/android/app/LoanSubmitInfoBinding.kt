/*
 * Holds the information screen's views as passed in; the root stays private and is reached only
 * through getRoot().
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** The views of the loan application's information screen (fragment_loan_submit_info). */
class LoanSubmitInfoBinding(
    private val rootView: ConstraintLayout,
    val buttonNext: AppCompatButton,
    val rvDoc: RecyclerView,
    val scrollView: NestedScrollView,
    val tvTitleConfirm: TextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout the binding was built with.
     */
    override fun getRoot(): View = rootView
}
