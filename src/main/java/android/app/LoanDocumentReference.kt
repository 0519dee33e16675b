package android.app

/**
 * A loan document to upload: the loan application it goes to, its type, the name it is shown
 * under (alias) and its topic, as DocumentUploadService sends them.
 */
class LoanDocumentReference(val loanAppId: String, val docType: String, val alias: String, val topicId: String)
