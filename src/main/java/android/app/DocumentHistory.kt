package android.app

/** One document topic of a request with the files sent for it (the upload group). */
typealias DocumentHistory = DocumentGroup
