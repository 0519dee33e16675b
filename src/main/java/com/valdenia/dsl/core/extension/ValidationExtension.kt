package com.valdenia.dsl.core.extension

import android.app.TextNormalizer
import android.util.Patterns

// Checks of typed identity numbers, phone numbers and e-mail addresses. The number checks ignore
// the dashes and spaces that the input masks add.

/**
 * A Thai citizen ID: 13 digits whose last is the check digit, (11 - sum of the first twelve
 * weighted 13 down to 2, mod 11) mod 10.
 */
fun String.isCitizenId(): Boolean {
    val id = TextNormalizer.normalize(this)
    if (id.length != 13 || !id.all { it.isDigit() }) return false
    val sum = (0 until 12).sumOf { (id[it] - '0') * (13 - it) }
    return (11 - sum % 11) % 10 == id[12] - '0'
}

fun String.isEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A mobile number: 10 digits starting with 06, 08 or 09. */
fun String.isMobileNo(): Boolean = TextNormalizer.normalize(this).matches(Regex("0[689][0-9]{8}"))

/** A fixed-line or mobile number: 9 or 10 digits starting with 0. */
fun String.isTelNo(): Boolean = TextNormalizer.normalize(this).matches(Regex("0[0-9]{8,9}"))
