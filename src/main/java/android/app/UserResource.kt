/*
 * Pairs a user's profile with the list of that user's accounts.
 */
package android.app

data class UserResource(
    val userInfo: UserProfile,
    val userAccounts: List<AccountInfo>
)
