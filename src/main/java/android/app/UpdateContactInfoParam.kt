/*
 * Request parameter pairing an action token with contact details, extending BaseParam.
 */
package android.app

data class UpdateContactInfoParam(
    var actionToken: String,
    var updateContactInfo: UpdateContactInfo
) : BaseParam()
