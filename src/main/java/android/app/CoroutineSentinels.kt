/*
 * Defines a shared ResumeToken sentinel labelled NULL, exposed as a JVM field.
 */
package android.app

import kotlin.jvm.JvmField

@JvmField
internal val NULL_MARKER = ResumeToken("NULL")
