package android.app

/** What OK on the employer screen's error alert does: nothing more than closing it. */
object InternalEmployerAlertAction : (String) -> Unit {
    override fun invoke(code: String) {}
}
