package android.app

import androidx.annotation.LayoutRes

/**
 * BaseFragment for the payment form: setupViews() and loadData() as BaseLayoutFragment has them,
 * userAccount the selected account, closeForm() closes the payment.
 */
abstract class LayoutFragment(@LayoutRes layoutId: Int) : BaseLayoutFragment(layoutId) {
    // Another JVM name, as BaseFragment already declares getUserAccount().
    @get:JvmName("selectedUserAccount")
    val userAccount: UserAccount get() = getUserAccount()

    fun closeForm() = finishActivity()
}
