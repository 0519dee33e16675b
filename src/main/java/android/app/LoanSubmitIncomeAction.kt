package android.app

/** The borrower occupation's income-type select: opens the income types (as the spouse's does). */
typealias LoanSubmitIncomeAction = PersonalOccupationSelectAction
