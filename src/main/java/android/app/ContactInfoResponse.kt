/*
 * Gson model of contact details, where each field is optional and read from the JSON key named in
 * its annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ContactInfoResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("displayEmail")
    val displayEmail: String?,
    @SerializedName("mobileNo")
    val mobileNo: String?,
    @SerializedName("displayMobileNo")
    val displayMobileNo: String?,
    @SerializedName("telNo")
    val telNo: String?,
) {
    /**
     * Labels the two display fields as emailDisplay and mobileNoDisplay rather than by their
     * property names.
     */
    override fun toString(): String {
        return "ContactInfoResponse(email=${this.email}, emailDisplay=${this.displayEmail}, mobileNo=${this.mobileNo}, mobileNoDisplay=${this.displayMobileNo}, telNo=${this.telNo})"
    }
}
