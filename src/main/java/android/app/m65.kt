package android.app

/** The suspension's update sent from the document confirm (on to the complete step, or the server's refusal), under its short name. */
typealias m65 = DocumentUploadConfirmObserver
