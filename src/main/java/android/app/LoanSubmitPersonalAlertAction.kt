package android.app

/** Closing the personal step's load error leaves the user on the screen. */
object LoanSubmitPersonalAlertAction : (String) -> Unit {
    override fun invoke(code: String) {}
}
