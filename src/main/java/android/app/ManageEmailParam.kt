/*
 * Parameter pairing a citizen id with the email-update request body.
 */
package android.app

data class ManageEmailParam(
    var citizenId: String,
    var body: UpdateManageEmailRequest
) : PlaceholderBase()
