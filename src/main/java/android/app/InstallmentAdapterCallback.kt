package android.app

/** The adapter's year-selector tap (opens the year picker) under the name the year filter passes it by. */
typealias InstallmentAdapterCallback = InstallmentScheduleAction
