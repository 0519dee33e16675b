package android.app

/** OK on the alert of a refused suspension request: the alert closes and the confirmation stays. */
object SuspensionAlertConfirmAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
