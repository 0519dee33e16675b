package android.app

/** The take-a-picture / browse-a-file sheet of the document upload screens. */
typealias UploadOptionSheet = DocumentRepository
