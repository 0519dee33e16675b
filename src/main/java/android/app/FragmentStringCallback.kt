/*
 * String callback that ignores its argument and runs the sheet's initViews again.
 */
package android.app

class FragmentStringCallback(val fragment: QrPaymentBottomSheet) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.initViews()
    }
}
