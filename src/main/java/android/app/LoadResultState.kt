/*
 * Groups the LiveData streams a paged load exposes: the paged result, the initial-loading flag,
 * the network state and the year list. Each default is a new MutableLiveData created per
 * construction.
 */
package android.app

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import android.app.MutableLiveData

class LoadResultState<T>(
    val result: LiveData<PagedList<T>> = MutableLiveData<PagedList<T>>(),
    val isInitialLoading: LiveData<Boolean> =  MutableLiveData<Boolean>(),
    val networkState: LiveData<NetworkState>  =  MutableLiveData<NetworkState>(),
    val years: LiveData<List<String>> = MutableLiveData<List<String>>())
