/*
 * Rx Consumer that, on each emitted Unit, reads three text values from the disbursement landing
 * fragment and navigates to the document download destination with them in a Bundle.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import androidx.core.os.bundleOf
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DocumentDownloadAction2<T>(val fragment: LoanDisbursementLandingFragment) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        val bundle = bundleOf("refID" to (fragment.labelText), "statusCode" to (fragment.stateText), "personType" to (fragment.valueText))
        fragment.navigateTo(R.id.actionToDocumentDownload, bundle)
    }
}
