package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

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
