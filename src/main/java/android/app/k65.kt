package android.app

/** The document confirm's fetched file (shown, or the server's refusal), under its short name. */
typealias k65 = DocumentUploadObserver
