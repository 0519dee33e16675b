package android.app

/** A page of the criteria search's contracts under its other name. */
typealias AccountCheckResult = LoanContractPage
