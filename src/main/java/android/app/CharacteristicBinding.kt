package android.app

/** The qualification answers' section of the application's confirm screens (layout layout_loan_detail_rule). */
typealias CharacteristicBinding = RuleBinding
