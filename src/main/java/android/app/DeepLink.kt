/*
 * Mutable deep-link holder whose fields default to empty values, so it can be constructed without
 * arguments.
 */
package android.app

data class DeepLink(
    var deeplinkAction: String = "",
    var deeplinkValue: HashMap<String, String> = HashMap()
)
