/*
 * Request parameters for a paged account list; every field is nullable, so any of them may be left
 * unset.
 */
package android.app

class AccountListRequest(
    val cid: String?,
    val accNo: String?,
    val pageSize: Int?,
    val pageNo: Int?
) : BaseParam()
