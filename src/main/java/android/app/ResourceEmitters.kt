package android.app

import androidx.lifecycle.MutableLiveData

/* Posting a call's state to the LiveData that a screen observes: loading, then success or error. */

fun <T> MutableLiveData<Resource<T>>.emitSuccessProcessor() {
    value = Resource.Loading()
}

/** The same, under the form that hands the (still empty) data along. */
@Suppress("UNUSED_PARAMETER")
fun <T> MutableLiveData<Resource<T>>.emitSuccessProcessor(data: T?) = emitSuccessProcessor()

@JvmName("emitLoadingTo")
fun <T> emitSuccessProcessor(liveData: MutableLiveData<Resource<T>>) = liveData.emitSuccessProcessor()

fun <T> MutableLiveData<Resource<T>>.loading() = emitSuccessProcessor()

@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<Resource<T>>.emitErrorProcessor(error: Throwable) {
    value = Resource.Error(error) as Resource<T>
}

fun <T> MutableLiveData<Resource<T>>.error(error: Throwable) = emitErrorProcessor(error)

fun <T> Throwable.emitErrorProcessor(liveData: MutableLiveData<Resource<T>>) = liveData.emitErrorProcessor(this)

@JvmName("emitErrorTo")
fun <T> emitErrorProcessor(error: Throwable, liveData: MutableLiveData<Resource<T>>) = liveData.emitErrorProcessor(error)

/** The same posts under the names some observers use: loading into [subject], or the error. */
fun <T> emitSuccessSubject(subject: MutableLiveData<Resource<T>>) = subject.emitSuccessProcessor()

fun <T> emitErrorSubject(error: Throwable, subject: MutableLiveData<Resource<T>>) = subject.emitErrorProcessor(error)

fun <T> emitLoadingSubject(subject: MutableLiveData<Resource<T>>) = subject.emitSuccessProcessor()

/** Posts a result as the value (publish = setValue). */
fun <T> MutableLiveData<T>.publish(value: T) {
    this.value = value
}

/** Posts the start of a call (Loading); a single event is raised through k() so its observers see it. */
fun <T> MutableLiveData<Resource<T>>.emitLoading() {
    if (this is wg<Resource<T>>) k(Resource.Loading()) else emitSuccessProcessor()
}

/** Posts a failed call; the screen reads the server's code and message from the error (toError). */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<Resource<T>>.emitErrorWithParseMessage(error: Throwable) {
    if (this is wg<Resource<T>>) k(Resource.Error(error) as Resource<T>) else emitErrorProcessor(error)
}

/** Replaces the value (update = setValue). */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
