package android.app

import android.net.Uri

/**
 * A file the borrower picked for a document topic: its content [uri] (replaced by a smaller copy
 * when an image is shrunk), its shown [fileName] and the topic ([uploadGroup]) it is for.
 */
class UploadFile(
    var uri: Uri,
    val fileName: String,
    val uploadGroup: DocumentUploadGroup
) {
    /** The topic the file is for, under the name the upload screens read. */
    val documentGroup: DocumentUploadGroup get() = uploadGroup
}
