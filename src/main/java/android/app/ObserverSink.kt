package android.app

/** RxJava's Observer under the name the click source hands clicks to. */
typealias ObserverSink<T> = io.reactivex.Observer<T>
