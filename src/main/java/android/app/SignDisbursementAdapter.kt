package android.app

/** The disbursements waiting for a signature: the representative dashboard's adapter (institutes, statuses, class years, onDisbursementClick). */
typealias SignDisbursementAdapter = DisbursementAdapter
