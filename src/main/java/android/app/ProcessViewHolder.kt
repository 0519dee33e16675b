package android.app

/** The "application in progress" section that bindLoanStatus() fills: the landing's and dashboard's to2. */
typealias ProcessViewHolder = to2
