package android.app

/** The base of a use case's parameters (PlaceholderBase) under the name LoanAccountParams extends. */
typealias Params = PlaceholderBase
