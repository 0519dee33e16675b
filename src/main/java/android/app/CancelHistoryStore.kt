package android.app

/** The rows that list adapters bind by position: internalRecipt, the employer's receipts shown. */
object CancelHistoryStore {
    var internalRecipt: List<InternalReceipt> = emptyList()
}
