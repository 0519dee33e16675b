package android.app

/** A disbursement's cancellation, under the name the responses and items hold it by. */
typealias CancelProcess = CancelProcessInfo
