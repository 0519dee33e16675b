package android.app

/** The postponement form's single-choice list of master-data items under its short name: the first commit's adapter. */
typealias qb5 = ReasonAdapter
