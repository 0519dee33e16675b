package android.app

/** The instalment list's adapter under the name the year filter builds it by. */
typealias InstallmentAdapter = InstallmentScheduleAdapter
