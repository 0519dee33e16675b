package android.app

/** The views of fragment_loan_sign_disbursement_complete, laid out as the contract's completion screen. */
typealias LoanSignDisbursementCompleteBinding = FragmentLoanSignContractCompleteBinding
