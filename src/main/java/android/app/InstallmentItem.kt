package android.app

/**
 * One receipt of the employer's list (InternalReceipt) under the name the receipt list and the
 * download handler take it by. (DataMapper names the rows of an installment schedule alike; that
 * is another class.)
 */
typealias InstallmentItem = InternalReceipt
