package android.app

/** The postponement form's family section (monthly salary, add button, rows), as its salary watcher names it. */
typealias PostponeSalaryBinding = fs2
