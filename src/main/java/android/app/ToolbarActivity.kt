package android.app

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import com.valdenia.dsl.core.platform.fcm.MessagingHandler
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel
import th.or.studentloan.app.R

/**
 * Base for the signed-in screens with a toolbar: subclasses supply the binding, the toolbar and
 * the title resource; it holds the master-data view model and the push-message relay.
 */
abstract class ToolbarActivity : BaseActivity() {

    abstract fun getBaseBinding(): mn
    abstract override fun getToolbar(): Toolbar
    abstract fun getTitleRes(): Int

    val masterDataViewModel: MasterDataViewModel by viewModels()

    /** Relays push messages and token changes while the screen is started. */
    lateinit var messagingHandler: MessagingHandler

    /** The toolbar shows the label of each destination the controller reaches. */
    fun setupBottomNavigation(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { getToolbar().title = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messagingHandler = MessagingHandler(this, Lifecycle(lifecycle))

        // The layout is set before the toolbar is fetched and configured.
        setContentView(getBaseBinding().a())
        setSupportActionBar(getToolbar())
        supportActionBar?.setTitle(getTitleRes())
    }

    /** An error alert with the default button text; OK runs [onConfirm]. */
    fun showErrorWithDefaults(code: String, message: String?, onConfirm: () -> Unit) {
        showError(code, message ?: getString(R.string.error_default_message), "", {}) { onConfirm() }
    }

    /** Home runs back handling; every item, known or not, is reported as handled. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
