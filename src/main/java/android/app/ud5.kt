package android.app

/** The e-learning screen's result observer under the name the screen uses. */
typealias ud5 = ELearningStateObserver
