package android.app

/** The debt-tracking menu's error alert: its button only closes the alert. */
object TrackDebtAlertDismissAction : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
