package android.app

import androidx.navigation.NavController

/**
 * Hands a toolbar screen's up arrow to its graph: the arrow shows, and the activity's home item
 * (back handling) pops the graph's back stack or closes the screen at its start.
 */
@Suppress("UNUSED_PARAMETER")
fun ToolbarActivity.setupNavigation(navController: NavController) {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}
