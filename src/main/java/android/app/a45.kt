package android.app

/** ReportStatusStep2StateObserver under its short name: step 2's required documents, a topic a row. */
typealias a45 = ReportStatusStep2StateObserver
