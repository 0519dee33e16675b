/*
 * Carries the id of the contract to rescind as a BaseParam.
 */
package android.app

data class RescindContractParam(val contractId: String) : BaseParam()
