/*
 * Holds one shared ResumeToken constant, exposed to Java as a static field.
 */
package android.app

import kotlin.jvm.JvmField

object ResumeTokens {

    @JvmField
    val RESUME_TOKEN = ResumeToken("RESUME_TOKEN")
}
