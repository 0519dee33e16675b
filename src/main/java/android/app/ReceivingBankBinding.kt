package android.app

/** The receiving bank account card, as the signed contract's detail names it. */
typealias ReceivingBankBinding = BankAccountBinding
