package android.app

import th.or.studentloan.app.R

/**
 * The colour of a contract's status: waiting for a signature in yellow, signed or complete in
 * green, cancelled or rejected in red, anything else in black.
 */
fun colorForStatus(appStatusCode: String?): Int = when {
    appStatusCode == null -> R.color.colorBlack
    appStatusCode.contains("WAIT") -> R.color.colorYellow
    appStatusCode.contains("CANCEL") || appStatusCode.contains("REJECT") -> R.color.colorRed
    appStatusCode.contains("COMPLETE") || appStatusCode.contains("SIGNED") -> R.color.colorGreen
    else -> R.color.colorBlack
}
