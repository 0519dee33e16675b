package android.app

/** The sign answer (signed date, sign-within date) the sign-disbursement screens keep. */
typealias d03 = SignDocumentInfo
