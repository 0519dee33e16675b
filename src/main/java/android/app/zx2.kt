package android.app

/** A found loan account under its short name; l its cid, n its account number, p its loan type. */
typealias zx2 = LoanSearch

val LoanSearch.l: String? get() = cid
val LoanSearch.n: String? get() = accNo
val LoanSearch.p: String? get() = loanType
