package android.app

/** A disbursement's education card under its short name. */
typealias mq2 = DisbursementEducationBinding
