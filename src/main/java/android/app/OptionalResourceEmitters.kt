package android.app

import androidx.lifecycle.MutableLiveData

/*
 * The same state posting as ResourceEmitters for the LiveData whose state and data may both be
 * absent (the adjustment view models' MutableLiveData<Resource<T?>?>).
 */

@JvmName("optionalLoading")
fun <T> MutableLiveData<Resource<T?>?>.loading() {
    value = Resource.Loading()
}

@JvmName("optionalError")
fun <T> MutableLiveData<Resource<T?>?>.error(error: Throwable) {
    value = Resource.Error(error)
}

@JvmName("optionalLoadingTo")
fun <T> emitSuccessProcessor(liveData: MutableLiveData<Resource<T?>?>) = liveData.loading()

@JvmName("optionalErrorTo")
fun <T> emitErrorProcessor(error: Throwable, liveData: MutableLiveData<Resource<T?>?>) = liveData.error(error)
