/*
 * An exception with a result code, whose desc is never null because a null description is
 * defaulted.
 */
package com.valdenia.dsl.core.exception

class DslException(val resultCode: String, msg: String?, var description: String?) : Exception(msg) {
    val desc get() = description ?: ""
}
