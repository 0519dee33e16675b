/*
 * Gson model pairing the postpone status and suspension status parts of a request status reply,
 * each under its own JSON key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestStatusResponse(
        @SerializedName("postponeStatus")
        val postponeStatus: PostponeStatusData,
        @SerializedName("suspendStatus")
        val suspendStatus: SuspensionStatusData)
