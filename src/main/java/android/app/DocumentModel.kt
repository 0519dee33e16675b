package android.app

/** The signed document as the sign use case hands it on. */
typealias DocumentModel = SignDocumentInfo
