package android.app

/** ReportStatusConfirmObserver2 under its short name. */
typealias r35 = ReportStatusConfirmObserver2
