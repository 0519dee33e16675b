package android.app

/** The over-limit confirm step's total: the confirm step's TotalAmountBinding. */
typealias TotalBinding2 = TotalAmountBinding
