package com.valdenia.dsl.core.extension

import android.webkit.MimeTypeMap
import java.io.File

fun File.getMimeType(fallback: String = "image/*"): String {
    val extension = extension
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: fallback
}

fun Boolean?.orNull(): Boolean = this ?: false

/**
 * For example, 7 becomes 07 while 12 stays 12.
 */
fun Int.pad(): String = if (this < 10) "0$this" else "$this"
