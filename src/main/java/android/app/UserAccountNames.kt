package android.app

/* The selected account under the short names the history screen reads: i the loan type, d the number. */

val UserAccount.i: String get() = loanType

val UserAccount.d: String get() = acctNo
