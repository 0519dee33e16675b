package android.app

/** Where a contract's cancellation stands (the refund and its dates). */
typealias CancelProcess = CancelProcessInfo
