package android.app

/** The work card's edit button under its short name. */
typealias dr3 = EditWorkInfoClickListener
