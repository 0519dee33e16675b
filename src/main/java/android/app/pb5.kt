package android.app

/** The family rows of the postponement form under its short name: the first commit's adapter. */
typealias pb5 = PostponeFamilyAdapter
