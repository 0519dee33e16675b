package android.app

import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementDetailFragment

/**
 * Each tapped document is generated with this disbursement's fixed id and status, plus that
 * document's own id and file name.
 */
class DisbursementSignLambda(private val fragment: LoanSignDisbursementDetailFragment, private val signParams: DisbursementInfo): Function1<DocumentItem, Unit> {
    override fun invoke(item: DocumentItem) {
        fragment.documentViewModel.value.generateWithDefaults(
            disbursementId = signParams.disbursementId,
            documentId = item.documentId,
            filename = item.fileName,
            disbursementStatus = signParams.disbursementStatusCode
        )
    }
}
