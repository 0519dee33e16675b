package android.app

/** The saved disbursement request (its number and status) that the completion screen shows. */
typealias mz2 = SaveDisbursementInfo
