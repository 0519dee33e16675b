package android.app

import th.or.studentloan.app.R

/**
 * A borrower request's status (master data BORROWER_REQUEST_STATUS) with the colour the dashboard
 * shows it in: waiting yellow, approved green, refused or cancelled red; an unknown code grey.
 */
enum class BorrowerRequestStatus(val colorRes: Int) {
    DRAF(R.color.colorYellow),
    WVER(R.color.colorYellow),
    APPR(R.color.colorGreen),
    NAPPR(R.color.colorRed),
    CANC(R.color.colorRed),
    UNKNOWN(R.color.colorGrey);

    companion object {
        fun fromName(name: String?): BorrowerRequestStatus = values().firstOrNull { it.name == name } ?: UNKNOWN
    }
}
