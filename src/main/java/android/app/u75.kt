package android.app

/** The postponement's update observer under its short name: the first commit's DocumentUploadConfirmObserver2. */
typealias u75 = DocumentUploadConfirmObserver2
