package android.app

/** A use case's single answer (RxJava's Single) under the name the document use cases give it. */
typealias ObservableResult<T> = io.reactivex.Single<T>
