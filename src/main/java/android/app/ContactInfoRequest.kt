/*
 * Gson request body carrying an optional email, mobile phone and home phone number, each written
 * under its SerializedName key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ContactInfoRequest(
    @SerializedName("email") private val email: String?,
    @SerializedName("mobilePhoneNo") private val mobilePhoneNo: String?,
    @SerializedName("homePhoneNo") private val homePhoneNo: String?
)
