package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_loan_sign_disbursement_history: the empty and loading views and the list. */
class LoanSignDisbursementHistoryBinding(
    val root: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val loading: LoadingLayoutBinding,
    val recyclerView: RecyclerView
) : mn {
    override fun a(): View = root
}
