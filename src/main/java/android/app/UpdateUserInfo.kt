/*
 * Identity fields for a user update, where only citizenLaserCode may be null.
 */
package android.app

data class UpdateUserInfo(
        val citizenID: String,
        val citizenLaserCode: String?,
        val dob: String,
        val firstName: String,
        val lastName: String,
        val title: String)
