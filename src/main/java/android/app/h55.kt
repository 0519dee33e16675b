package android.app

/** ReportStatusConfirmObserver under its short name. */
typealias h55 = ReportStatusConfirmObserver
