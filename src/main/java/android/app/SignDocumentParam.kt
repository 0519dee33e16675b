/*
 * Bundles reference, document and person-type ids with a SignDocument body as a BaseParam.
 */
package android.app

data class SignDocumentParam(
    val refId: String,
    val docId: String,
    val docType: String,
    val personTypeCode: String,
    val body: SignDocument
) : BaseParam()
