package android.app

/** The contract detail's rescind-result observer (back to making the contract) under its short name. */
typealias z14 = LoanContractDetailObserver4
