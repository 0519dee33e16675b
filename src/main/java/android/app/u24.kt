package android.app

/** The contract status screen's observer of the signers' statuses. */
internal typealias u24 = LoanContractStatusObserver
