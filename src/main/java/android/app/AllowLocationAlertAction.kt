package android.app

/** Confirming the alert of a failed location check: the user stays on the screen and may try again. */
object AllowLocationAlertAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
