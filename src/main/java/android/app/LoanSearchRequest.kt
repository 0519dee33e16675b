/*
 * Carries the loan type, account number and contact phone as request parameters.
 */
package android.app

class LoanSearchRequest(
    var loanType: String,
    var acctNo: String,
    var contactPhoneNo: String
) :
    BaseParam()
