package android.app

/** The contract a confirmed application made (LoanContract under its short name). */
typealias k23 = LoanContract
