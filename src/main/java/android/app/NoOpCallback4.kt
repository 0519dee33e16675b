package android.app

/**
 * An ActionCallback whose run does nothing.
 */
class NoOpCallback4: ActionCallback {
    override fun run() = Unit
}
