package com.valdenia.dsl.presentation.notification.viewmodel

import android.app.BaseViewModel
import android.app.GetNotificationListUseCase
import android.app.LoadResultState
import android.app.NetworkState
import android.app.NotificationItem
import android.app.NotificationMessageUseCase
import android.app.NotificationSessionUseCase
import android.app.SegmentRange
import android.app.TrackDebtDataSourceFactory
import androidx.lifecycle.LiveData
import android.app.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.Executors
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor(
  val getNotificationListUseCase: GetNotificationListUseCase,
  val checkNotificationUseCase: NotificationSessionUseCase,
  val deepLinkNotificationUseCase: NotificationMessageUseCase
  ): BaseViewModel() {


  val pagedListResult = MutableLiveData<LoadResultState<NotificationItem>>()

  private val service = Executors.newFixedThreadPool(3)

  /**
   * switchMap follows the newest LoadResultState, so these three streams move to a new pipeline
   * together.
   */
  val notifications  : LiveData<PagedList<NotificationItem>> = pagedListResult.switchMap { it.result }

  val networkState : LiveData<NetworkState> = pagedListResult.switchMap { it.networkState }

  val isInitialLoading : LiveData<Boolean> = pagedListResult.switchMap { it.isInitialLoading }

  /**
   * Only the boundary callback below sets this to true, and nothing in this class resets it.
   */
  val zeroItemsLoaded = MutableLiveData<Boolean>()

  override fun onCleared() {
    getNotificationListUseCase.disposables.dispose()
    service.shutdown()
  }

  /**
   * Each call builds a fresh paging pipeline that replaces the previous one.
   */
  fun loadNotifications(){

    val pageParams = SegmentRange(1, 10)
    val dataSourceFactory = TrackDebtDataSourceFactory(pageParams, getNotificationListUseCase)
    val boundaryCallback = object: PagedList.BoundaryCallback<NotificationItem>(){
      override fun onZeroItemsLoaded() {
        // Paging calls boundary callbacks on the main thread, so setting the value directly is
        // allowed.
        zeroItemsLoaded.value = true
      }
    }
    // The first load asks for 30 items, which is three pages of 10. The next page is requested
    // when the user is within 10 items of the loaded end. Unloaded placeholder slots are null.
    val config = PagedList.Config.Builder()
      .setPageSize(10)
      .setPrefetchDistance(10)
      .setEnablePlaceholders(true)
      .setInitialLoadSizeHint(30)
      .build()
    // Page fetches run on the pool rather than the main thread.
    val pagedList = LivePagedListBuilder(dataSourceFactory, config)
      .setFetchExecutor(service)
      .setBoundaryCallback(boundaryCallback)
      .build()
    pagedListResult.value = LoadResultState(pagedList, dataSourceFactory.loading, dataSourceFactory.state)
  }
}
