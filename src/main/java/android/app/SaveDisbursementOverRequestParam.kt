/*
 * Wraps one SaveDisbursementOverRequestInfo as the request field of a BaseParam.
 */
package android.app

data class SaveDisbursementOverRequestParam(val request: SaveDisbursementOverRequestInfo): BaseParam()
