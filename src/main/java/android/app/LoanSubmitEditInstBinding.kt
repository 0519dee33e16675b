/*
 * Holds the edit-instalment screen's views as passed in and does no lookup of its own; the remark
 * card and the loading overlay come as nested bindings.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** The edit-instalment screen (fragment_loan_submit_edit_inst): the institute's remark, the documents to correct, Edit. */
class LoanSubmitEditInstBinding(
    val rootView: ConstraintLayout,
    val buttonEdit: AppCompatButton,
    val loading: LoadingLayoutBinding,
    val remark: TopicCardBinding,
    val documentList: RecyclerView,
    val scrollView: NestedScrollView,
    val tvEditInstSubTitle: TextView,
    val tvEditInstTitle: TextView
) : mn {
    /**
     * Hands back rootView, the ConstraintLayout at the top of the layout.
     */
    override fun a(): View = rootView
}
