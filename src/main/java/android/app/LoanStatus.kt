/*
 * Pairs each loan status code with the color resource used to show it.
 */
package android.app

import th.or.studentloan.app.R

/**
 * code is a plain string value that is separate from the constant's name; colorRes is a resource
 * id from R.color, and each status uses one of green, red, yellow or black.
 */
enum class LoanStatus(val code: String, val colorRes: Int) {
    APPR("APPR", R.color.colorGreen),
    CANCEL("CANCEL", R.color.colorRed),
    DRAF("DRAF", R.color.colorYellow),
    LOANC("LOANC", R.color.colorGreen),
    NAPPR("NAPPR", R.color.colorRed),
    NONE("NONE", R.color.colorBlack),
    NPAPP("NAPPR", R.color.colorRed),
    NREVW("NREVW", R.color.colorRed),
    SIGNC("SIGNC", R.color.colorGreen),
    WAPPR("WAPPR", R.color.colorYellow),
    WEDIT("WEDIT", R.color.colorYellow),
    WLOAN("WLOAN", R.color.colorYellow),
    WPAPP("WPAPP", R.color.colorYellow),
    WREVW("WREVW", R.color.colorYellow),
    WSIGN("WSIGN", R.color.colorGreen),
    WVER("WVER", R.color.colorYellow);
}
