package android.app

/**
 * One file of a request's document topic as the upload screen tracks it: [docId] (a local id
 * until the server answers with its own), the topic's [docType] and [topicCode], the request
 * ([referenceId]), the file's name and size, and the group it is listed under.
 */
class UploadRequest(
    var docId: String,
    val docType: String,
    val referenceId: String,
    val topicCode: String,
    val filename: String,
    var fileSize: Long = 0L
) {
    var groupId: String = ""
    var additionalId: String? = null

    /** The form the picked-file handler builds it in: [id] is the local id, [sex] the file's name. */
    constructor(documentType: String, requestNo: String, topicId: String, sex: String, id: String) :
        this(docId = id, docType = documentType, referenceId = requestNo, topicCode = topicId, filename = sex)

    val documentType: String get() = docType
    val requestNo: String get() = referenceId
    val topicId: String get() = topicCode

    /** The size the server counted. */
    var size: Long
        get() = fileSize
        set(value) { fileSize = value }

    /** Takes the id the server gave the file. */
    fun setDocumentId(id: String) {
        docId = id
    }
}
