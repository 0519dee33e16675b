package android.app

/** SplashViewModelCallback under its other name. */
typealias af5 = SplashViewModelCallback
