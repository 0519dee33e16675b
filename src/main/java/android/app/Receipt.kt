package android.app

/** The employer's receipt list (InternalGetReceipt) under the name GetReceiptUseCase answers with. */
typealias Receipt = InternalGetReceipt
