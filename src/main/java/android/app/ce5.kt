package android.app

/** The e-learning log-in observer (posts to resultLiveData) under the name the screen uses. */
typealias ce5 = SetELearningObserver
