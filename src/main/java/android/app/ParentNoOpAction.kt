package android.app

/**
 * The parent step's widget callbacks that have nothing to do on this screen (a typed edit, an
 * occupation cleared): the step checks the form only when next is pressed.
 */
class ParentNoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = ParentNoOpAction()
    }
}
