package android.app

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A use case that answers once: c() builds the call, b() or execute() runs it off the main thread
 * and hands the result to the observer on the main thread; a.d() cancels what is running.
 */
abstract class SingleCallUseCase<P, T> {
    val a = Disposables()

    abstract fun c(params: P): Single<T>

    fun b(params: P, observer: DisposableSingleObserver<T>) = execute(params, observer)

    fun execute(params: P, observer: DisposableSingleObserver<T>) {
        try {
            a.add(
                c(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer)
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    /** The calls that a use case has running; d() disposes of them. */
    class Disposables {
        private val running = CompositeDisposable()

        fun add(disposable: io.reactivex.disposables.Disposable) {
            running.add(disposable)
        }

        fun d() = running.clear()
    }
}
