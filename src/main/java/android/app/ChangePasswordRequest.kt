package android.app

import com.google.gson.annotations.SerializedName

/** The body of the password change: the current password and the new one. */
data class ChangePasswordRequest(
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String
)
