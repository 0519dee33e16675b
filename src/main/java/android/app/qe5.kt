package android.app

/** SplashStateObserver4 under its other name. */
typealias qe5 = SplashStateObserver4
