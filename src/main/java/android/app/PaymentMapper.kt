package android.app

/** The payment display helpers (overdue part, promotions) under the name the payment observer uses. */
typealias PaymentMapper = ContractMapper
