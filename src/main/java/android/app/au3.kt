package android.app

/** The instalment list's adapter under its short name. */
typealias au3 = InstallmentScheduleAdapter
