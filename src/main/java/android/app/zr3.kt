package android.app

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/**
 * The toolbar base of the edit-user-information screens under its short member names, over
 * BaseNavActivity: L() the toolbar, M() the title, K() the binding, O() sets up the navigation.
 */
abstract class zr3 : BaseNavActivity() {
    abstract fun L(): Toolbar
    abstract fun M(): Int
    abstract fun K(): mn

    override fun getToolbar(): Toolbar = L()
    override fun getTitleRes(): Int = M()
    override fun getBinding(): mn = K()

    fun O(navController: NavController) = setupNavController(navController)
}
