package android.app

/** ForgotPinDestinationListener under its other name. */
typealias hs3 = ForgotPinDestinationListener
