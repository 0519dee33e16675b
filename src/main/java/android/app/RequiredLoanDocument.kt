package android.app

/** The documents a loan step requires, as the required-documents use case answers them. */
typealias RequiredLoanDocument = List<LoanRequireDocument>
