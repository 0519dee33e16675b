package android.app

/** The "may not apply now" section that bindLoanStatus() fills: the landing's and dashboard's so2. */
typealias InactiveSectionBinding = so2
