/*
 * Shared ResumeToken values for the NONE and PENDING states.
 */
package android.app

object StatusConstants {
    val NONE = ResumeToken("NONE")
    val PENDING = ResumeToken("PENDING")
}
