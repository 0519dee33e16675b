/*
 * Gson-mapped master-data group: a required group key with an optional version, display text,
 * description and item list.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class MasterDataEntity(

	@SerializedName("group")
	var group: String,

	@SerializedName("version")
	var version: String?,

	@SerializedName("display")
	var display: String?,

	@SerializedName("description")
	var description: String?,

	@SerializedName("data")
	var data: List<MasterDataItem>?
)
