/*
 * Given a disbursement summary, navigates the fragment to the document download destination with
 * the summary's refID and statusCode and a fixed personType of B.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment
import th.or.studentloan.app.R

class DocumentDownloadAction(val fragment: LoanDisbursementHistoryFragment) : Function1<DisbursementSummary, Unit> {
    override fun invoke(summary: DisbursementSummary) {
        val args = BundleHelper.bundleOf(
            "refID" to summary.refId,
            "statusCode" to summary.statusCode,
            "personType" to "B"
        )
        fragment.navigateTo(
            R.id.actionToDocumentDownload,
            args
        )
    }
}
