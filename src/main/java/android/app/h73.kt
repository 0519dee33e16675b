package android.app

/** The answer to a personal-status report, under its short name. */
typealias h73 = CreateReportPersonalStatusInfo
