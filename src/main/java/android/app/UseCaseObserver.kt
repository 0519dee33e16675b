package android.app

/** A use case's result observer (onStart, onNext, onError) under the paged data source's name. */
typealias UseCaseObserver<T> = BaseObserver<T>
