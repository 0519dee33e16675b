package android.app

/** The over-limit confirm step's sign type: the confirm step's SignTypeBinding. */
typealias SignBinding2 = SignTypeBinding
