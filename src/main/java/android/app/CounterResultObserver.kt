package android.app

/** The counter-service sheet's answer, the first commit's observer under the name the sheet calls. */
typealias CounterResultObserver = ViewStateObserver
