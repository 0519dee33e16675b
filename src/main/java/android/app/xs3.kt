package android.app

import androidx.appcompat.widget.Toolbar

/** BaseNavActivity under its other member names: K() the binding, L() the toolbar, M() the title. */
abstract class xs3 : BaseNavActivity() {
    abstract fun K(): mn
    abstract fun L(): Toolbar
    abstract fun M(): Int

    override fun getBinding(): mn = K()
    override fun getToolbar(): Toolbar = L()
    override fun getTitleRes(): Int = M()
}
