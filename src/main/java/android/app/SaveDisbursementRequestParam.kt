/*
 * Request parameters pairing a disbursement id with its fee information.
 */
package android.app

data class SaveDisbursementRequestParam(val disbursementId : String,
                                        val request : FeeInfo) : BaseParam()
