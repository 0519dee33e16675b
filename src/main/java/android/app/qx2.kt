package android.app

/** The staff statement's request under its short name (acctNo, histType, loanType, offset, size, username, year). */
typealias qx2 = LoanHistoryRequest
