package android.app

/** A cancellation (a disbursement's or a contract's: the refund and its dates), under the name the responses and items hold it by. */
typealias CancelProcess = CancelProcessInfo
