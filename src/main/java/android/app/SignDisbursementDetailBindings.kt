package android.app

import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/** The over-limit card, shown only for a request over the limit that is to be displayed. */
fun bindDisbursementReason(fragment: BaseFragment, over: OverBinding, data: DisbursementInfoResponse) {
    over.toVisibleOrGone(data.overLimitFlag == true && data.overLimitFlagDisplay == true)
}

/** Downloads one of a disbursement's documents, in the format its file name ends with (none: the server's). */
fun LoanDocumentViewModel.generateWithDefaults(
    disbursementId: String,
    documentId: String,
    filename: String,
    disbursementStatus: String,
) = fetchDocument(
    refId = disbursementId,
    docId = documentId,
    topicId = "",
    appStatusCode = disbursementStatus,
    format = filename.substringAfterLast('.', "").ifEmpty { null },
)
