/*
 * Holds the fields of a loan document request and turns some of them into query parameters.
 */
package android.app

import java.util.HashMap

data class LoanDocumentParam(
    val refId: String,
    val docId: String,
    val topicId: String,
    val appStatusCode: String,
    var tempDocFlag: Boolean = false,
    var format: String? = null,
    var formStaticFlag: Boolean? = null,
    var exampleStaticFlag: Boolean? = null
) : BaseParam() {

    /**
     * Builds a new map on each call. refId and docId are never added. Null optionals are left out.
     * Example: format "pdf" with both flags null gives topicID, appStatusCode, tempDocFlag="false"
     * and format="pdf".
     */
    fun toQueryMap(): HashMap<String, String> {
        val queries = HashMap<String, String>()
        // The key is spelled topicID, not the property name.
        queries["topicID"] = topicId
        queries["appStatusCode"] = appStatusCode
        queries["tempDocFlag"] = tempDocFlag.toString()
        format?.let { queries["format"] = it }
        formStaticFlag?.let { queries["formStaticFlag"] = it.toString() }
        exampleStaticFlag?.let { queries["exampleStaticFlag"] = it.toString() }
        return queries
    }
}
