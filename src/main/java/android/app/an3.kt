package android.app

import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R

/** The in-progress section's contract-download button: the document download for the contract and its status. */
class an3(private val fragment: GeneralDashboardFragment) : oj5<Unit> {
    override fun accept(t: Unit) = fragment.navigateTo(
        R.id.actionToDocumentDownload,
        bundleOf("refID" to fragment.nameText, "statusCode" to fragment.greetingText)
    )
}
