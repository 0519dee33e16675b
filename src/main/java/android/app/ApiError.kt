/*
 * Holds an API error body that Gson maps by field name: code, message, description and trace.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ApiError(
  @SerializedName("code")
  var code: String?,
  @SerializedName("message")
  var message: String?,
  @SerializedName("description")
  var description: String?,
  @SerializedName("trace")
  var trace: List<Any>
)
