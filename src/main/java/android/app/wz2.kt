package android.app

/** The disbursement document generated for signing (its docID and topicID). */
typealias wz2 = GenerateLoanDocumentInfo
