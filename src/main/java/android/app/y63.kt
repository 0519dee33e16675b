package android.app

/** The personal-status report's body, under its short name. */
typealias y63 = CreateReportPersonalStatusRequest
