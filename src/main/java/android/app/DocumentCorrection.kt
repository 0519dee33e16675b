package android.app

/** What the institute asked to correct in an application's documents, with its remark. */
data class DocumentCorrection(
    val items: List<ItemDocumentCorrection>?,
    val remarkByInstitue: String?
)
