package android.app

/** SplashStateObserver under its other name. */
typealias ne5 = SplashStateObserver
