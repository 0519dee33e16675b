package android.app

/** The placeholder shown over a dashboard card while it loads, under the dashboards' name for it. */
typealias DashboardAdapter = ShimmerHandle
