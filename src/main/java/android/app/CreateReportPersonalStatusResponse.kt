/*
 * Gson response holding the request number of a created personal status report and its optional
 * list of suspension request documents.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreateReportPersonalStatusResponse(
    @SerializedName("requestNo")
    var requestNo: String,

    @SerializedName("suspendRequestDoc")
    var suspendRequestDoc: List<SuspendRequestDocResponse>?
)
