/*
 * Carries a loan type, account number and a string-to-string filter map as a BaseParam.
 */
package android.app

import java.util.HashMap

class LoanAccountFilterRequest(
	val loanType: String,
	val acctNo: String,
	val filters: HashMap<String, String>
): BaseParam()
