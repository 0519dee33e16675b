package android.app

/** The suspension's update observer under its short name: the first commit's DocumentUploadConfirmObserver3. */
typealias v75 = DocumentUploadConfirmObserver3
