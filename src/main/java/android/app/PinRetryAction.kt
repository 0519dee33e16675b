package android.app

/** Keeps an easy-to-guess PIN that the user chose to use anyway: hands it on. */
class PinRetryAction(private val onNext: (String) -> Unit, private val pin: String) : AlertDialogComponent.ActionCallback {
    override fun run() = onNext(pin)
}
