package android.app

/** The over-limit completion's back key (closes the screen): BackKeyListener2. */
typealias k64 = BackKeyListener2
