package android.app

/** The profile load's callback of the e-mail settings screen: ManageEmailObserver. */
typealias gx4 = ManageEmailObserver
