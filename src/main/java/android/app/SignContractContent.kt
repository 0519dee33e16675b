package android.app

/** The contract document generated for signing (its docID and topicID are signed and downloaded). */
typealias SignContractContent = GenerateLoanDocumentInfo
