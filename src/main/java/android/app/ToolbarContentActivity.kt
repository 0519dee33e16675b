package android.app

import android.os.Bundle

/**
 * BaseActivity for the screens that hand over their binding, toolbar and title and leave the
 * content to the base: onCreate shows the binding with the toolbar as the action bar.
 */
abstract class ToolbarContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }
}
