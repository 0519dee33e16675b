/*
 * Wraps a check result under the JSON key body for Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckWaitAndPermissionResponse(

	@field:SerializedName("body")
	var body: CheckResultBody

)
