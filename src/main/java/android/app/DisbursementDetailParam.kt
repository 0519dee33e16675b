package android.app

/** The disbursement detail call's parameter (the disbursement's id) under the detail screen's name. */
typealias DisbursementDetailParam = FetchParams
