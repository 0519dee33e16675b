/*
 * Base for activities whose subclasses supply a binding, a toolbar and a title resource. onCreate
 * sets the content view from the binding, installs the toolbar as the action bar and gives it a
 * back indicator and that title.
 */
package android.app

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import com.valdenia.dsl.core.extension.toGone
import th.or.studentloan.app.R

abstract class BaseNavActivity : BaseActivity() {

    abstract fun getBinding(): mn
    abstract override fun getToolbar(): Toolbar
    abstract fun getTitleRes(): Int

    override fun hideToolbar() {
        getToolbar().toGone()
    }

    /**
     * This is not called from onCreate; subclasses must call it, or override it, to attach
     * TutorialDestinationListener to their NavController.
     */
    open fun setupNavController(navController: NavController) {
        navController.addOnDestinationChangedListener(TutorialDestinationListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getBinding().a())

        val toolbar = getToolbar()
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_home)
            setTitle(getTitleRes())
        }
    }

    /**
     * Returns true for every item, so all menu items count as handled, but only the home button
     * triggers onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
            }
        }
        return true
    }
}
