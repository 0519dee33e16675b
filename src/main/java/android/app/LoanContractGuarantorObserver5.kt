package android.app

/**
 * The guarantor step's observer of a downloaded document form: the same as the loan documents'
 * FileDownloadObserver (loading, the file shown, or the error's alert).
 */
typealias LoanContractGuarantorObserver5 = FileDownloadObserver
