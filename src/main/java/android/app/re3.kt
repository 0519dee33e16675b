package android.app

/** The use case reporting the borrower's personal status on a suspension, under its short name. */
typealias re3 = ReportPersonalStatusUseCase
