package android.app

/** The contract status screen's list of signers. */
typealias LoanPersonAdapter = LoanPersonStatusAdapter
