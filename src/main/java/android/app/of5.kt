package android.app

/** TutorialNextPageClickListener under its other name. */
typealias of5 = TutorialNextPageClickListener
