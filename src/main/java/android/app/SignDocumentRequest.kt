/*
 * Gson-mapped body for signing a document with an OTP, its reference id and the user verification
 * reference; the private fields keep other Kotlin code from reading them.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SignDocumentRequest(
	@SerializedName("otp") private val otp: String,
	@SerializedName("otpRefID") private val otpRefID: String,
	@SerializedName("verifyUserRefID") private val verifyUserRefID: String
)
