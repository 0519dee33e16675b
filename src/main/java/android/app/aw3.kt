package android.app

/** A found account picked from the results: kept as the selection, then its detail. */
typealias aw3 = LoanSearchResultHandler
