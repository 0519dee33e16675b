package android.app

/** SplashObserver under its other name. */
typealias bf5 = SplashObserver
