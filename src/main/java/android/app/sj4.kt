package android.app

import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import io.reactivex.functions.Consumer
import th.or.studentloan.app.R

/** The landing's contract-download button: the document download with the reference and status. */
class sj4(private val fragment: LoanSubmitLandingFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.navigate(
            R.id.actionToDocumentDownload,
            bundleOf("refID" to fragment.loanReferenceNo, "statusCode" to fragment.loanStatusText)
        )
    }
}
