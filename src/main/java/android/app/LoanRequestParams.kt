/*
 * Loan type, account number and contact phone as BaseParam request fields.
 */
package android.app

class LoanRequestParams constructor(
    var loanType: String,
    var acctNo: String,
    var contactPhoneNo: String
) : BaseParam()
