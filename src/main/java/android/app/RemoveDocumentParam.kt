/*
 * Pairs a reference id with a status code as a BaseParam subclass with value equality.
 */
package android.app

data class RemoveDocumentParam(
    val refId: String,
    val appStatusCode: String,
) : BaseParam()
