package android.app

/** The request-summary parameter under the name the use case casts to. */
typealias SummaryRequestParams = SummaryRequest
