/*
 * Gson request body for paging, with page number, page size and optional sort.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PageableRequest(
  @SerializedName("number")
  val number: Int,
  @SerializedName("size")
  val size: Int,
  @SerializedName("sort")
  val sort: SortRequest?
)
