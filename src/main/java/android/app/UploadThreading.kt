package android.app

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/** Runs an upload call off the main thread and answers on the main thread. */
fun <T> ThreadDispatcher.applySingleAsync(): SingleTransformer<T, T> =
    SingleTransformer { it.subscribeOn(executionScheduler()).observeOn(postExecutionScheduler()) }

/** Reports an upload's progress on the main thread. */
fun <T> ThreadDispatcher.applyObservableAsync(): ObservableTransformer<T, T> =
    ObservableTransformer { it.observeOn(postExecutionScheduler()) }
