package android.app

/** ReportStatusInfo under its short name. */
typealias g63 = ReportStatusInfo
