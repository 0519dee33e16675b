package android.app

/** The postponement's update sent from the document confirm (on to the complete step, or the server's refusal), under its short name. */
typealias l65 = DocumentUploadObserver2
