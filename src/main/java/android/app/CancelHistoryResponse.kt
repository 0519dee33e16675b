package android.app

/** A step of a contract's cancellation history as the server sends it. */
typealias CancelHistoryResponse = CancelHistory
