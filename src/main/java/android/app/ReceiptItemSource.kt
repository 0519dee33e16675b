package android.app

/**
 * The click handler a new receipt adapter starts with: it does nothing (the screen sets the real
 * one right after).
 */
class ReceiptItemSource(@Suppress("UNUSED_PARAMETER") list: List<InternalReceipt>?) : (InternalReceipt) -> Unit {
    override fun invoke(receipt: InternalReceipt) {}
}
