package android.app

/** The employer screen's binding under the name the branch picker takes it by. */
typealias EmployerBinding = FragmentInternalEmployerBinding
