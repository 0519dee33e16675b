package android.app

/** A document the LOS asks for, as the account step's documents observer names it. */
typealias DocumentType = LoanRequireDocument
