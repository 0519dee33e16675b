package android.app

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The views of fragment_loan_submit_history: the empty and loading placeholders, the list and its pull-to-refresh. */
class FragmentLoanSubmitHistoryBinding(
    val root: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val loading: LoadingLayoutBinding,
    val list: RecyclerView,
    val refreshLayout: SwipeRefreshLayout
)
