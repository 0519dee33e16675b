package android.app

/**
 * The relief-campaign registration's activity base (BaseActivity under the members it calls):
 * inflateBinding() hands over the binding that onCreate shows, with the toolbar as the action bar
 * and the title of getTitleResId().
 */
abstract class BaseStepActivity : ToolbarContentActivity() {
    abstract fun inflateBinding(): BaseBinding

    override fun getViewBinding(): ViewBinding = inflateBinding()
}
