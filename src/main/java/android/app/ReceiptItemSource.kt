package android.app

/**
 * The click handler a new receipt adapter starts with: it does nothing (the screen sets the real
 * one right after), and it makes the given receipts the rows the adapter binds
 * (CancelHistoryStore.internalRecipt).
 */
class ReceiptItemSource(list: List<InternalReceipt>?) : (InternalReceipt) -> Unit {
    init {
        CancelHistoryStore.internalRecipt = list.orEmpty()
    }

    override fun invoke(receipt: InternalReceipt) {}
}
