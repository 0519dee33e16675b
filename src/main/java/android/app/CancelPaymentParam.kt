/*
 * Holds the id and type of a payment to cancel, as a BaseParam.
 */
package android.app

data class CancelPaymentParam(
    val id: String,
    val type: String
) : BaseParam()
