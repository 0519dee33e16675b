package android.app

/** The contract detail's contract-id observer under its short name. */
typealias y14 = ContractIdObserver2
