package android.app

import java.security.MessageDigest

/** The MD5 digest of [text] (UTF-8) as 32 lower-case hex digits: the stored name of a legacy preference. */
fun md5Hex(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
