package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The documents of a hand-named receiving account. The upload form they need (DocumentFormAdapter2
 * and LoanContractAccountObserver2) is not in the build yet, so no document can be added: request()
 * says no document is in (checkResult false) and hasRequiredInfo() stays false, so such an account
 * cannot go on.
 */
class ReceivingAccountViewModel : ViewModel() {
    val checkResult = MutableLiveData<Boolean>()
    val accountCheckResult = MutableLiveData<Any?>()

    @Suppress("UNUSED_PARAMETER")
    fun request(sourceCode: String?, targetCode: String?, service: String, personType: String) {
        checkResult.value = false
    }

    fun hasRequiredInfo(): Boolean = false
}
