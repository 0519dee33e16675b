/*
 * Gson-serialized body for updating a postpone request: its number, reason, status and document
 * submission due date, all non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdatePostponeRequest(
    @SerializedName("requestNo")
    val requestNo: String,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String,
    @SerializedName("docSubmitDue")
    val docSubmitDue: String,

    )
