package com.valdenia.dsl.presentation.notification

import android.app.BaseFragment
import android.app.EmptyLayoutBinding
import android.app.FragmentBinding
import android.app.HomeDataCallback
import android.app.LoadingLayoutBinding
import android.app.NotificationAdapter
import android.app.NotificationItem
import android.app.NotificationListObserver
import android.app.NotificationLoadingObserver
import android.app.NotificationRefreshClickListener
import android.app.NotificationRetryObserver
import android.app.NotificationVisibilityObserver
import android.app.RetryButton
import android.app.None
import android.app.navigate
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.home.viewmodel.HomeViewModel
import com.valdenia.dsl.presentation.notification.viewmodel.NotificationDetailViewModel
import com.valdenia.dsl.presentation.notification.viewmodel.NotificationViewModel
import th.or.studentloan.app.R

class NotificationFragment : BaseFragment(R.layout.fragment_notification) {

  val notificationViewModel: NotificationViewModel by viewModels()

  lateinit var binding: FragmentBinding

  val adapter = NotificationAdapter()

  /**
   * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are not
   * doubled when it is recreated.
   */
  override fun setupViews() {
    notificationViewModel.notifications.observe(viewLifecycleOwner, NotificationListObserver(this))
    notificationViewModel.isInitialLoading.observe(viewLifecycleOwner, NotificationLoadingObserver(this))
    notificationViewModel.zeroItemsLoaded.observe(viewLifecycleOwner, NotificationVisibilityObserver(this))
    notificationViewModel.networkState.observe(viewLifecycleOwner, NotificationRetryObserver(this))
  }

  override fun initViews() {}

  override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

  override fun loadData() {
    // Each required child is looked up by ID, and a missing one throws with the resource name. The
    // root must be a ConstraintLayout or the cast throws.
    binding = requireView().run {
      val emptyLayout = EmptyLayoutBinding.bind(
        findViewById<View>(R.id.empty)
          ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.empty))
      )
      val loadingLayout = LoadingLayoutBinding.bind(
        findViewById<View>(R.id.loading)
          ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.loading))
      )
      val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recyclerView))
      val retryButton = RetryButton.bind(
        findViewById<View>(R.id.retry)
          ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.retry))
      )
      FragmentBinding(
        this as ConstraintLayout,
        emptyLayout,
        loadingLayout,
        recyclerView,
        retryButton
      )
    }
    showContent()
    setDisplayHomeAsUpEnabled(false)

    binding.retry.tvRetry.setOnClickListener(NotificationRefreshClickListener(this))
    // The tapped row is rebound before leaving the screen.
    adapter.onItemClick = { position, data ->
      adapter.notifyItemChanged(position)
      openNotificationDetail(data)
    }
    binding.recyclerView.adapter = adapter

    notificationViewModel.loadNotifications()
    // This refreshes unread data on the activity-scoped home view model, so other screens in the
    // same activity see it.
    homeViewModel.getNotificationUnreadUseCase.execute(None(), HomeDataCallback(homeViewModel))
  }

  // Scoped to the activity so the selected notification outlives this fragment
  val notificationDetailViewModel : NotificationDetailViewModel by activityViewModels()
  fun openNotificationDetail(notification: NotificationItem) {
    // The selection must be set before navigating, because the detail screen reads it from the
    // shared activity-scoped instance.
    notificationDetailViewModel.selectedNotification.value = notification
    navigate(R.id.toNotificationDetail)
  }

  val homeViewModel : HomeViewModel by activityViewModels()
}
