/*
 * Bundles loan type, account number, cif and cid as a BaseParam.
 */
package android.app

class LoanAccountParam(val loanType: String,
                       val accNo: String,
                       val cif: String,
                       val cid: String): BaseParam()
