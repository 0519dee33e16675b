/*
 * Models a loading, successful or failed result, with optional data while loading.
 */
package android.app

sealed class Resource<out T> {

    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
    data class Loading<T>(val data: T? = null) : Resource<T>()
}
