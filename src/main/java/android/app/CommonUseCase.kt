package android.app

import androidx.lifecycle.MutableLiveData

/** The state-posting helpers under the name some observers call them by. */
object CommonUseCase {
    @Suppress("UNUSED_PARAMETER")
    fun <T> emitSuccessProcessor(data: T?, mask: Int, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitSuccessProcessor()

    fun <T> emitErrorProcessor(error: Throwable, liveData: MutableLiveData<Resource<T>>) =
        liveData.emitErrorProcessor(error)
}
