package android.app

/** The "may apply" section that bindLoanStatus() fills: the landing's and dashboard's qo2. */
typealias ActiveSectionBinding = qo2
