package android.app

import android.view.View
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel

/**
 * Postpone click listener
 *
 */
internal class PostponeClickListener(
    private val fragment: RequestLandingFragment,
    private val item: PostponeDetail
) : View.OnClickListener {
    /**
     * Loan type and account number are read from the fragment at click time, together with this
     * row's active request number.
     */
    override fun onClick(view: View?) {
        fragment.getPostponeDetailViewModel().fetchPostponeDetail(
            fragment.getLoanInfo().loanType,
            fragment.getLoanInfo().acctNo,
            item.activeRequest!!.requestNo
        )
    }
}
