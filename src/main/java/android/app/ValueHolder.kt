/*
 * Wraps one Validator; @JvmField exposes it as a plain field with no getter.
 */
package android.app

import kotlin.jvm.JvmField

class ValueHolder(@JvmField val value: Validator)
