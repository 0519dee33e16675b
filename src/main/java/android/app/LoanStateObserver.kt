/*
 * Updates an OTP channel screen from a Resource of VerifyUser. Loading disables Next and shows the
 * spinner. Success hides the spinner and, when channels exist, enables Next and lists them sorted
 * by ChannelComparator. Error disables Next and shows an alert whose confirm action is
 * OtpChannelErrorAction.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class LoanStateObserver(
    private val owner: BaseOtpChannelFragment
) : Observer {
    override fun onChanged(result: Any?) {
        // The cast throws ClassCastException for null or for any non-Resource value.
        val data = result as Resource<*>
        when (data) {
            is Resource.Loading -> {
                owner.binding.btnNext.toDisable()
                owner.binding.loading.layoutLoading.toVisible()
            }
            is Resource.Success<*> -> {
                owner.binding.loading.layoutLoading.toGone()
                val verifyUser = data.data as VerifyUser
                // With no channels, Next is not re-enabled and the adapter keeps its previous
                // items.
                if (verifyUser.verifyChannels.isNotEmpty()) {
                    owner.binding.btnNext.toEnable()
                    // sortedWith returns a new list and leaves verifyChannels in its original
                    // order.
                    val sortedChannels = verifyUser.verifyChannels.sortedWith(
                        ChannelComparator()
                    )
                    owner.adapter.setItems(sortedChannels)
                }
            }
            is Resource.Error -> {
                owner.binding.loading.layoutLoading.toGone()
                owner.binding.btnNext.toDisable()
                val error = data.throwable.toError()
                owner.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = OtpChannelErrorAction(owner)
                )
            }
        }
    }

}
