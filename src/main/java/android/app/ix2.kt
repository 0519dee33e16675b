package android.app

/** The account-detail request under its short name. */
typealias ix2 = AccountDetailParam

/*
 * The account information (InternalAccountInfoFragment) reads the found loan (LoanSearch, the search
 * answer) under the names of its request, passed in AccountDetailParam's order: accountNumber the
 * cif, branchCode the loan type, productCode the account number, customerName the off-status, and
 * customerId the lgid.
 */
val LoanSearch.accountNumber: String? get() = cif
val LoanSearch.branchCode: String? get() = loanType
val LoanSearch.productCode: String? get() = accNo
val LoanSearch.customerName: String? get() = loanAccOffStatus
val LoanSearch.customerId: String? get() = lgid
