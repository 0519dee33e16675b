package android.app

/** The contract detail's cancel-result observer (the cancel's answer closes the screen) under its short name. */
typealias x14 = LoanContractDetailObserver3
