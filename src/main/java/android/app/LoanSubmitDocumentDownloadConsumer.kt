package android.app

import io.reactivex.functions.Consumer
import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment

import th.or.studentloan.app.R

/**
 * The loan-application landing's contract download (the first commit's second DocumentDownloadConsumer,
 * named apart from the general dashboard's, which takes that fragment).
 */
class LoanSubmitDocumentDownloadConsumer<T> (
    private val fragment: LoanSubmitLandingFragment
) : Consumer<Unit> {

    /**
     * The Unit value carries nothing, so every emission navigates again.
     */
    override fun accept(t: Unit) {
        // The loan's reference number and status text are sent along with a fixed personType of
        // "B".
        fragment.navigate(
            id = R.id.actionToDocumentDownload,
            bundle = bundleOf(
                "refID" to fragment.loanReferenceNo,
                "statusCode" to fragment.loanStatusText,
                "personType" to "B"
            )
        )
    }
}
