package android.app

/** A disbursement in a list, under the name the list and its click handlers use. */
typealias DisbursementItem = DisbursementContent
