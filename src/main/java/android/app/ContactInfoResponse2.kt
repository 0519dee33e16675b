/*
 * Gson-mapped contact details, holding the email and the mobile number both as received and in a
 * display form, plus a home phone; every field is nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ContactInfoResponse2(
	@SerializedName("email") var email: String?,
	@SerializedName("emailDisplay") var emailDisplay: String?,
	@SerializedName("homePhoneNo") var homePhoneNo: String?,
	@SerializedName("mobilePhoneNo") var mobilePhoneNo: String?,
	@SerializedName("mobilePhoneNoDisplay") var mobilePhoneNoDisplay: String?
) {
	/**
	 * Prints the label ContactInfoResponse rather than this class's own name, so log lines show
	 * that label.
	 */
	override fun toString(): String =
		"ContactInfoResponse(email=$email, emailDisplay=$emailDisplay, homePhoneNo=$homePhoneNo, mobilePhoneNo=$mobilePhoneNo, mobilePhoneNoDisplay=$mobilePhoneNoDisplay)"
}
