package android.app

/** The qualification answers as the personal step sends them (category and answers). */
typealias RuleInfo = Prohibition
