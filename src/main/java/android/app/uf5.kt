package android.app

/** TutorialPageFragment under its other name. */
typealias uf5 = TutorialPageFragment
