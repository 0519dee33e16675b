package android.app

/** The contract detail's contract observer under its short name. */
typealias a24 = ContractDetailObserver
