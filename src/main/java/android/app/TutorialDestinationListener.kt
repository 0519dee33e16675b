package android.app

import android.os.Bundle
import androidx.navigation.NavController

class TutorialDestinationListener(
    private val fragment: BaseNavActivity
) : NavController.b {

    /**
     * This runs on every destination change and passes the destination's h to the toolbar.
     */
    override fun a(
        controller: NavController,
        destination: zh,
        arguments: Bundle?
    ) {
        fragment.toolbar.B(destination.h)
    }
}
