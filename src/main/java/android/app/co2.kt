package android.app

import android.view.View
import android.widget.TextView

/** The retry layout's binding (DashboardRetryBinding) under its short name: b is the retry button. */
typealias co2 = DashboardRetryBinding

/** The retry button (tvRetry) under its short name. */
val DashboardRetryBinding.b: TextView get() = tvRetry

/** bind() under its short name. */
fun DashboardRetryBinding.Companion.b(view: View): DashboardRetryBinding = DashboardRetryBinding.bind(view)
