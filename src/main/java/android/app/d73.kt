package android.app

/** The create-suspension use case's parameters (loan type, account, request), under their short name. */
typealias d73 = CreateSuspensionRequest
