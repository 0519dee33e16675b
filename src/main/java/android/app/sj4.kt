package android.app

/** The landing's contract-download button (LoanSubmitLandingFragment subscribes `sj4(this)`). */
typealias sj4 = LoanSubmitDocumentDownloadConsumer<Unit>
