package android.app

/** A contract's information (LoanContractInfo under its short name). */
typealias n23 = LoanContractInfo
