package android.app

/** One party of a contract with whether it has signed (the status screen's row). */
typealias LoanPersonInfo = PersonStatusInfo
