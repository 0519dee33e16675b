package android.app

/** The main-thread scheduler (MainThreadSchedulers) under the name the guarantor step calls it by. */
typealias SchedulerHolder = MainThreadSchedulers
