package android.app

/** A file just sent, tapped on the upload screen (fetched from the server to show it), under the name the upload's success consumer uses. */
typealias UploadedDocumentClickListener = DocumentUploadClickListener2
