package android.app

/** The postponement form's income section (income, deductions, the total), as its income watcher names it. */
typealias SalaryFormBinding = is2
