package android.app

/** A contract's cancellation as the server sends it: the cancel-process info. */
typealias CancelProcess2 = CancelProcessInfo
