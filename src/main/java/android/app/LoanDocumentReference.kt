package android.app

/**
 * A loan document to upload: the loan application it goes to, its type, the name it is shown
 * under (alias) and its topic, as DocumentUploadService sends them. The upload screen builds it
 * from the file's row: [docId] is the row's local id until the server answers with its own.
 */
class LoanDocumentReference(val loanAppId: String, val docType: String, val alias: String, val topicId: String) {
    var docId: String = ""

    /** The form the upload task builds it in: the application, the row's local [id], the topic's type and title, the file's name. */
    constructor(loanAppId: String, id: String, type: String, typeName: String, topicId: String, title: String) :
        this(loanAppId, type, title, topicId) {
        docId = id
        this.typeName = typeName
    }

    /** The type's shown name. */
    var typeName: String = ""

    /** The application the document belongs to. */
    val refId: String get() = loanAppId

    /** Takes the id the server gave the file. */
    fun updateDocId(id: String) {
        docId = id
    }
}
