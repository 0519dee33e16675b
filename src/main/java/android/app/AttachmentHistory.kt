package android.app

/** A group of a request's document topics, as the upload screen lists them. */
typealias AttachmentHistory = DocumentSection
