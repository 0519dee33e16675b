package android.app

/** A disbursement's education-fee card under its short name. */
typealias tq2 = EducationFeeBinding
