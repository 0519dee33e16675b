package android.app

/** SplashStateObserver3 under its other name. */
typealias pe5 = SplashStateObserver3
