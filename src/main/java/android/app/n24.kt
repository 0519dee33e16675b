package android.app

/** The rescind confirmation's OK under its short name. */
typealias n24 = LoanContractCancelListener
