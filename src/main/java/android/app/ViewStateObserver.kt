package android.app

/** Observes a screen's state LiveData whatever its type. */
typealias ViewStateObserver = androidx.lifecycle.Observer<Any?>
