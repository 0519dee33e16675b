package android.app

/** The reasons of a payment postponement under the name the landing and history read them by. */
typealias RequestReason = IncomeType
