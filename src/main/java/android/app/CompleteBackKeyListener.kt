package android.app

/** The address step's completion: the back key closes the activity (BackKeyListener). */
typealias CompleteBackKeyListener = BackKeyListener
