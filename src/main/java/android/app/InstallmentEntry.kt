package android.app

/** One instalment row under the name the list adapter shows it by. */
typealias InstallmentEntry = Schedule
