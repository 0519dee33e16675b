package android.app

/** The instalment schedule (totals and rows) under the name the view model carries it by. */
typealias InstallmentPlan = Installment
