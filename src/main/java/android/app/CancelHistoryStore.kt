package android.app

/**
 * The rows that list adapters bind by position: internalRecipt, the employer's receipts shown;
 * items, the debt-tracking duties counted on their own (InternalTrackDebtAdapter, set by ay3).
 */
object CancelHistoryStore {
    var internalRecipt: List<InternalReceipt> = emptyList()
    var items: List<SubMenu2> = emptyList()
}
