/*
 * Carries a menu ID and its task count, parsed by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalSearchCountTaskListResponse(
  @SerializedName("menuId") val menuId: String,
  @SerializedName("countTask") val countTask: Int,
)
