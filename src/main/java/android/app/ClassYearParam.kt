/*
 * Parameters carrying an education sub-level, a limit and an optional loan request flag.
 */
package android.app

data class ClassYearParam(val educationSubLevel: String, val limit: Int, val loanRequestFlag: String?) : BaseParam()
