/*
 * Gson response holding a list of ScheduleItem entries plus a fullListSize count.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalGetReceiptResponse(
    @SerializedName("fullListSize")
    val fullListSize: Int,

    @SerializedName("list")
    val list: List<ScheduleItem>?
)
