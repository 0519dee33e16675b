/*
 * Request parameters naming a disbursement and its person type code.
 */
package android.app

class DisbursementRequestParam(val disbursementId: String, val personTypeCode: String) : BaseParam()
