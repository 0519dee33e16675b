package android.app

/** A use-case observer whose subclasses override onSuccess. */
typealias BaseResultObserver<T> = BaseObserver<T>
