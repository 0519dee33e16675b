package android.app

/** The results' row click: the same as aw3. */
typealias bw3 = LoanSearchResultHandler
