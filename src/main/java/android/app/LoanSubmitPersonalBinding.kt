/*
 * Holds the personal step's views as passed in: the occupation, qualification, sibling and spouse
 * cards and the loading overlay are nested bindings, and the two text views are plain ones.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The views of the loan application's personal step (fragment_loan_submit_personal). */
class LoanSubmitPersonalBinding(
    private val rootView: ConstraintLayout,
    val buttonNext: AppCompatButton,
    val loading: LoadingLayoutBinding,
    val occupation: OccupationCardBinding,
    val qualification: RecyclerCardBinding,
    val scrollView: NestedScrollView,
    val sibling: SiblingCardBinding,
    val spouse: SpouseCardBinding,
    val textView31: TextView,
    val textView33: TextView
) : ViewBinding {
    /**
     * Gives the private root ConstraintLayout to callers of the interface.
     */
    override fun getRoot(): View = rootView
}
