package android.app

/** What signing a document answers (signed date, sign-within date), under the name the sign screens keep it by. */
typealias ProcessInfo = SignDocumentInfo
