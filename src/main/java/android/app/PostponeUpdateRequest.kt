/*
 * Request body that pairs a loan type and account number with a postponement update.
 */
package android.app

class PostponeUpdateRequest(val loanType: String,
                            val acctNo: String,
                            val updatePostpone: UpdatePostpone
) : BaseParam()
