/*
 * Exposes the request number given at construction as a read-only property.
 */
package android.app

class RequestParams(requestNo: String, reasonCode: String, requestStatus: String) {
    val requestNo: String

    init {
        this.requestNo = requestNo
    }
}
