package android.app

/** A postponement's reason. */
typealias t53 = IncomeType
