/*
 * Pairs appId with the SaveLoanAppAddresses body as a BaseParam.
 */
package android.app

data class SaveLoanAppAddressesParam(
    val appId: String,
    val body: SaveLoanAppAddresses
) : BaseParam()
