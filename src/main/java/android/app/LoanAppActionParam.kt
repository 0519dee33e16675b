/*
 * Pairs a loan application id with an action token, extending BaseParam.
 */
package android.app

class LoanAppActionParam(val loanAppId: String, val actionToken: String): BaseParam()
