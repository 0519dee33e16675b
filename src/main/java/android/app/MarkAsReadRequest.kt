/*
 * Holds a list of strings that Gson writes under the JSON key "list".
 */
package android.app

import com.google.gson.annotations.SerializedName

data class MarkAsReadRequest(
    @SerializedName("list")
    private val list: List<String>
)
