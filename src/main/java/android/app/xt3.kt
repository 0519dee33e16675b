package android.app

/** The year picker's callback on the instalment schedule under its short name. */
typealias xt3 = InstallmentYearListener
