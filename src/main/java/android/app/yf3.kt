package android.app

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/**
 * BaseNavActivity under its other member names: K() the binding, L() the toolbar, M() the title,
 * O() sets up the nav controller.
 */
abstract class yf3 : BaseNavActivity() {
    abstract fun K(): mn
    abstract fun L(): Toolbar
    abstract fun M(): Int

    override fun getBinding(): mn = K()
    override fun getToolbar(): Toolbar = L()
    override fun getTitleRes(): Int = M()

    fun O(navController: NavController) = setupNavController(navController)
}
