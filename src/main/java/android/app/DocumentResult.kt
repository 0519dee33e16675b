package android.app

/** The LOS's answer to an uploaded loan document. */
typealias DocumentResult = LoanUploadDocumentResponse
