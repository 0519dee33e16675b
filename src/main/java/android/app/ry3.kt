package android.app

/** The registration screens' destination listener: each destination's label to the toolbar. */
typealias ry3 = TutorialDestinationListener
