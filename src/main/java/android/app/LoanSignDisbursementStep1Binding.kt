package android.app

/** The views of fragment_loan_sign_disbursement_step1, laid out as the contract's step 1. */
typealias LoanSignDisbursementStep1Binding = LoanSignContractStep1Binding
