package android.app

/**
 * BaseNavActivity for the screens that hand over their binding as a ViewBinding (getViewBinding())
 * and their title as getTitleResId().
 */
abstract class ViewBindingNavActivity : BaseNavActivity() {
    abstract override fun getViewBinding(): ViewBinding

    override fun getBinding(): mn = getViewBinding()

    override fun getTitleRes(): Int = getTitleResId()
}
