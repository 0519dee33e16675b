package android.app

/** A document topic with its files, as the upload and detail screens build it. */
typealias DocumentUploadGroup = DocumentGroup
