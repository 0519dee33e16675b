package android.app

/** The consent step's observer of its generated document, under the short name it is created by. */
typealias wd4 = LoanSignContractObserver4
