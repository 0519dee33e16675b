/*
 * Callback run with a tapped DocumentItem on the disbursement detail screen. It forwards that
 * document to the loan document view model.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import kotlin.jvm.internal.Lambda

class LoanDocumentAction(
    val fragment: LoanDisbursementDetailFragment,
    val disbursement: ApplicantInfo
) : Lambda<Unit>(1), Function1<DocumentItem, Unit> {
    /**
     * The view model value is cast to LoanDocumentViewModel. The item's number and type code are
     * combined with the disbursement's id and status code.
     */
    override fun invoke(p1: DocumentItem) { fragment.documentViewModel.value.let { (it as LoanDocumentViewModel).generateWithDefaults(disbursement.disbursementId, p1.documentNo, p1.documentTypeCode, disbursement.disbursementStatusCode) } }
}
