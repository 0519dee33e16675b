package android.app

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The state-posting helpers under the name some observers call them by. */
object CommonUseCase {
    @Suppress("UNUSED_PARAMETER")
    fun <T> emitSuccessProcessor(data: T?, mask: Int, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitSuccessProcessor()

    fun <T> emitErrorProcessor(error: Throwable, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitErrorProcessor(error)

    @Suppress("UNUSED_PARAMETER")
    fun <T> postLoading(data: T?, mask: Int, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitSuccessProcessor()

    fun <T> postError(error: Throwable, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitErrorProcessor(error)

    @Suppress("UNUSED_PARAMETER")
    fun <T> emitSuccessSubject(data: T?, mask: Int, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitSuccessProcessor()

    fun <T> emitErrorSubject(error: Throwable, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitErrorProcessor(error)

    /** A new job under the given parent (mask and marker are the defaults' bookkeeping). */
    @Suppress("UNUSED_PARAMETER")
    fun newJob(parent: Job?, mask: Int, marker: Any?): CompletableJob = Job(parent)

    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Launches the block in the scope; a null context or start keeps the default. */
    @Suppress("UNUSED_PARAMETER")
    fun launchTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
