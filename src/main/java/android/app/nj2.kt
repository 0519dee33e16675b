package android.app

/** The search form's views under their short name. */
typealias nj2 = FragmentInternalLoanSearchStep1Binding
