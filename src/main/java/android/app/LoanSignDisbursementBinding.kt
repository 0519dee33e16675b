package android.app

/** The views of fragment_loan_sign_disbursement_landing (list, empty and loading views) under the all list's name. */
typealias LoanSignDisbursementBinding = el2
