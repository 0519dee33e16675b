package android.app

/** SplashObserver4 under its other name. */
typealias ze5 = SplashObserver4
