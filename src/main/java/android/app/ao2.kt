package android.app

/** EmptyLayoutBinding under its short name (b() binds). */
typealias ao2 = EmptyLayoutBinding
