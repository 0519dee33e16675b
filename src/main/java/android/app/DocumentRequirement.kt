package android.app

/** A document the LOS asks for (type, topic, form, example, required), under its other name. */
typealias DocumentRequirement = LoanRequireDocument
