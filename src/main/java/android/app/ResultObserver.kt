package android.app

import io.reactivex.observers.DisposableSingleObserver

/** What a use case hands its one answer to: onSuccess with the result, or onError. */
abstract class ResultObserver<T> : DisposableSingleObserver<T>()
