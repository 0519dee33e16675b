package android.app

/** Whether the selected account is a closed borrower account, under its other name. */
typealias ze3 = IsStudentBorrowerUseCase
