/*
 * Gson body for a contact update, with an optional email and phone number and a required
 * deliveryAs value.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdateContactInfoRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("telNo")
    val telNo: String?,
    @SerializedName("deliveryAs")
    val deliveryAs: String)
