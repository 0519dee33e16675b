/*
 * A mutable pair of templateId and value; either field may be reassigned after creation.
 */
package android.app

data class Settings(
        var templateId: String,
        var value: String
)
