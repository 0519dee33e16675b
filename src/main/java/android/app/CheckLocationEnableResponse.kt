/*
 * Gson-mapped response holding the single "result" flag of a location-enabled check.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckLocationEnableResponse(

    @SerializedName("result")
    val result: Boolean
)
