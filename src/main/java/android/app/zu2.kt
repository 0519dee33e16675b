package android.app

/** The app's result wrapper under its other name. */
typealias zu2<T> = Resource<T>
