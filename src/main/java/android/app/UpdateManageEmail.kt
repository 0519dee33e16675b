/*
 * Pairs a channel with the list of template settings sent for it.
 */
package android.app

data class UpdateManageEmail(
    var channel: String,
    var settings: List<TemplateSettings>
)
