package android.app

/** The main-thread scheduler under the name the loan screens use (mainThread()). */
typealias UiSchedulers = MainThreadSchedulers
