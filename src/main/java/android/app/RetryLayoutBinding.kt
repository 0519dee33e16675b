package android.app

/** The failed-load view with its retry button (layout_dashboard_retry) under the name the request history binds. */
typealias RetryLayoutBinding = DashboardRetryBinding
