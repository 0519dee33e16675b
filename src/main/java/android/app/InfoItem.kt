package android.app

/** The saved disbursement (ResponseItemMapper's result) under the name the mapper builds it by. */
typealias InfoItem = SaveDisbursementInfo
