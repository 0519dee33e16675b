package android.app

/** The instalment schedule under the name the use case returns it by. */
typealias InstallmentSchedule = Installment
