/*
 * Ignores the received string and tells the fragment that verification succeeded.
 */
package android.app

class StringCallbackLambda2(
    private val fragment: BaseOtpChannelFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onVerifySuccess()
    }
}
