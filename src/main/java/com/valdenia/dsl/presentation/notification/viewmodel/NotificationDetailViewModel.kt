package com.valdenia.dsl.presentation.notification.viewmodel

import android.app.BaseViewModel
import android.app.DownloadDocumentUseCase
import android.app.GetNotificationUseCase
import android.app.MaskAsReadNotificationUseCase
import android.app.NotificationItem
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
class NotificationDetailViewModel @Inject constructor(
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

  val messageCode = MutableLiveData<String>()

  /** Opening a LINK notification downloads what it points at (see OpenLinkCallback). */
  val openLinkUseCase get() = downloadDocumentUseCase

  /** Name and content type of the last file a link gave. */
  var savedFileName: String? = null
  var lastContentType = ""

  // Set by the notification list before it navigates to the detail screen
  var selectedNotification = MutableLiveData<NotificationItem>()

  /**
   * Each use case owns its own disposable, so each is disposed here when the view model is
   * cleared.
   */
  override fun onCleared() {
       getNotificationByIdUseCase.disposables.dispose()
       maskAsReadNotificationUseCase.disposables.dispose()
       downloadDocumentUseCase.disposables.dispose()
  }
}
