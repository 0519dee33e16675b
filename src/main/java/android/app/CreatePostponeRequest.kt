/*
 * Request holding the loan type, account number and postpone detail, built on BaseParam.
 */
package android.app

class CreatePostponeRequest(
    val loanType: String,
    val acctNo: String,
    val createPostponeRequestDetail: CreatePostpone
) : BaseParam()
