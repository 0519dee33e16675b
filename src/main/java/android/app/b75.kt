package android.app

/** A file tapped on the document confirm, under its short name. */
typealias b75 = DocumentUploadConfirmHandler
