package android.app

/** The counter-service payment sheet under its short name. */
typealias r05 = CounterServiceBottomSheet
