package android.app

/** A disbursement's living-allowance card (the rate and the term's total) under its short name. */
typealias qq2 = ConfirmAllowanceBinding
