package android.app

/** Confirming the alert of a failed location check on the returning user's screen: they stay on it. */
object LoginAlertDismissAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
