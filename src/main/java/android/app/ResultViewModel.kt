/*
 * View model holding resultLiveData; the nullable result getter reads it through d() on every
 * access.
 */
package android.app

class ResultViewModel : BaseViewModel() {
    var resultLiveData = wg<PaymentInfo3>()
    val result: PaymentInfo3? get() = resultLiveData.d()
}
