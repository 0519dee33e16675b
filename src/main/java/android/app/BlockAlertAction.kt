package android.app

/** Confirming the notice that the user may not log in: they stay on the screen. */
class BlockAlertAction : (String) -> Unit {
    override fun invoke(value: String) {}

    companion object {
        @JvmField
        val INSTANCE = BlockAlertAction()
    }
}
