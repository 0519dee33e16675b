package android.app

import io.reactivex.disposables.CompositeDisposable

/** The cancelling of an adjustment request under its short name. */
typealias k93 = DeleteAdjustmentUseCase

/** The calls the use case has running; d() disposes of them. */
val BaseCompletableUseCase.a: RunningCalls get() = RunningCalls(disposables)

/** A use case's running calls under the short names the view models call. */
class RunningCalls(private val running: CompositeDisposable) {
    fun d() = running.clear()
}
