package android.app

/** The contract's receiving-account request under its other name. */
typealias SaveLoanContractRecAcctRequest = LoanContractBody
