package android.app

/**
 * BaseNavActivity under the names the account-history screen is written against: createBinding()
 * the binding, getTitleResId() the title.
 */
abstract class BaseToolbarActivity : BaseNavActivity() {
    abstract fun createBinding(): AppViewBinding

    override fun getBinding(): mn = createBinding()

    override fun getTitleRes(): Int = getTitleResId()
}
