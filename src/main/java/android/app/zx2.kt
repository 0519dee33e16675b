package android.app

/** A found loan account under its short name; l its cid, n its account number, p its loan type. */
typealias zx2 = LoanSearch

val LoanSearch.l: String? get() = cid
val LoanSearch.n: String? get() = accNo
val LoanSearch.p: String? get() = loanType

/*
 * The found loan's detail (InternalLoanSearchStep3Fragment) reads the account under the names of
 * its statement request, which InternalStatementFragment sends as n, p and l: title the account
 * number, termNo the loan type, viewToken the cid; its header shows the borrower under subTitle.
 */
val LoanSearch.title: String? get() = accNo
val LoanSearch.termNo: String? get() = loanType
val LoanSearch.viewToken: String? get() = cid
val LoanSearch.subTitle: String? get() = personName
val LoanSearch.subTitleLabel: String get() = "ผู้กู้"
