package android.app

class NoOpCallback : ActionDispatcher.ActionCallback {
    /**
     * Running this callback has no effect; it only fulfils ActionCallback.
     */
    override fun run() {
    }
}
