package android.app

/** The employer's receipt list (InternalGetReceipt) under the name the employer screen's states carry. */
typealias InstallmentResult = InternalGetReceipt
