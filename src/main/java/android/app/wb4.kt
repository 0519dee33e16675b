package android.app

/** The sign-document call's observer (LoanDocumentSignObserver), under the short name the OTP screens use. */
typealias wb4 = LoanDocumentSignObserver
