package android.app

/** Posts a use case's loading and error states to a screen's LiveData. */
object UiUtils {
    /** Loading, carrying [data] (the earlier value, if any); [step] is the request's number. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <T> notifyLoading(data: T?, step: Int, liveData: androidx.lifecycle.MutableLiveData<Resource<T>>) =
        liveData.postValue(Resource.Loading(data))

    @JvmStatic
    fun <T> notifyError(error: Throwable, liveData: androidx.lifecycle.MutableLiveData<Resource<T>>) =
        liveData.postValue(Resource.Error(error))
}
