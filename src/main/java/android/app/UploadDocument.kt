package android.app

/** A file's row on the loan-document upload screen, as its delete listeners name it. */
typealias UploadDocument = SavedStateLinearLayout
