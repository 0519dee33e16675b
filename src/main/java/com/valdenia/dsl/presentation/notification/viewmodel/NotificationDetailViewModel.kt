package com.valdenia.dsl.presentation.notification.viewmodel

import android.app.BaseViewModel
import android.app.DownloadDocumentUseCase
import android.app.GetNotificationUseCase
import android.app.MaskAsReadNotificationUseCase
import android.app.NotificationItem
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.MutableLiveData
import java.io.File

class NotificationDetailViewModel(
  val getNotificationByIdUseCase: GetNotificationUseCase,
  val maskAsReadNotificationUseCase: MaskAsReadNotificationUseCase,
  val downloadDocumentUseCase: DownloadDocumentUseCase
  ) : BaseViewModel() {

  val notificationDetail =
    MutableLiveData<Resource<NotificationItem>>()

  /**
   * Being a single event, a download result is not redelivered to an observer that re-attaches.
   */
  val downloadResult = SingleLiveEvent<Resource<File>>()

  val messageCode = MutableLiveData<Int>()

  // Set by the notification list before it navigates to the detail screen
  var selectedNotification = MutableLiveData<NotificationItem>()

  /**
   * Each use case owns its own disposable, so each is disposed here when the view model is
   * cleared.
   */
  override fun onCleared() {
       getNotificationByIdUseCase.disposable.dispose()
       maskAsReadNotificationUseCase.disposable.dispose()
       downloadDocumentUseCase.disposable.dispose()
  }
}
