package android.app

/** The delete-account result observer: DeleteAccountObserver. */
typealias mo3 = DeleteAccountObserver
