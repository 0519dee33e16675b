/*
 * Helpers that split digit strings of fixed lengths into dash-separated groups or partly masked
 * forms. The grouping functions return the input unchanged when its length differs.
 * toDisplayMobileNoWithMask returns "-" instead, unless the input is already masked.
 */
package com.valdenia.dsl.core.extension

const val ACCOUNT_NO_LENGTH = 10

const val CITIZEN_ID_LENGTH = 13

const val MOBILE_NO_LENGTH = 10

const val TEL_NO_LENGTH = 9

fun String?.notNull(f: (String) -> Unit, c: () -> Unit) {
    if (this != null) f(this) else c()
}

/**
 * For example, "1234567890123" becomes "1-2345-67890-12-3".
 */
fun String.toDisplayCitizenId(): String {
    var result = this
    if (this.length == CITIZEN_ID_LENGTH) {
        val first = this.substring(0, 1)
        val second = this.substring(1, 5)
        val third = this.substring(5, 10)
        val forth = this.substring(10, 12)
        val last = this.substring(12, 13)
        result = "$first-$second-$third-$forth-$last"
    }
    return result
}

/**
 * Replaces the last five characters with X, so "AB123456" becomes "AB1XXXXX". Strings shorter than
 * six characters come back as is.
 */
fun String.toDisplayPassportWithMask(): String {
    return if (this.length < 6) {
        this
    } else {
        val trim = this.length - 5
        "${this.substring(0 , trim)}XXXXX"
    }
}

fun String.toDisplayAccountNo(): String {
    var result = this
    if (this.length == ACCOUNT_NO_LENGTH) {
        val first = this.substring(0, 3)
        val second = this.substring(3, 4)
        val third = this.substring(4, 9)
        val forth = this.substring(9, 10)
        result = "$first-$second-$third-$forth"
    }
    return result
}

/**
 * For example, "1234567890" becomes "XXX-X-XX789-0", which shows only digits 7 to 10.
 */
fun String.toDisplayAccountNoWithMask(): String {
    var result = this
    if (this.length == ACCOUNT_NO_LENGTH) {
        val mask = "XXX-X-XX" + this.substring(6, 9) + "-"
        result = mask + this.substring(9, 10)
    }
    return result
}

fun String.toDisplayMobileNoWithMask(): String {
    return when {
        this.length == MOBILE_NO_LENGTH ->
            this.substring(0, 3) + "-" + this.substring(3, 6) + "-XXXX"
        // Input already containing "XXXX" passes through, so masking a masked value again does not
        // turn it into "-".
        this.contains("XXXX") -> this
        else -> "-"
    }
}


fun String.toDisplayMobileNo(): String {
    var result = this
    if (this.length == MOBILE_NO_LENGTH) {
        val first = this.substring(0, 3)
        val second = this.substring(3, 6)
        val third = this.substring(6, 10)
        result = "$first-$second-$third"
    }
    return result
}

/**
 * For example, "021234567" becomes "02-123-4567".
 */
fun String.toDisplayTelNo(): String {
    var result = this
    if (this.length == TEL_NO_LENGTH) {
        val first = this.substring(0, 2)
        val second = this.substring(2, 5)
        val third = this.substring(5, 9)
        result = "$first-$second-$third"
    }
    return result
}
