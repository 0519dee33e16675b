package android.app

import android.view.MenuItem
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.valdenia.dsl.presentation.home.HomeActivity
import th.or.studentloan.app.R

/**
 * Opens the destination of a bottom-navigation item: the home item returns to the graph's start
 * (the role's dashboard), every other item opens the destination of the same id over it.
 */
class BottomNavItemListener(
    private val componentActivity: HomeActivity
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = (componentActivity.supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val startId = navController.graph.startDestinationId
        val target = if (item.itemId == R.id.homeFragment) startId else item.itemId
        if (navController.currentDestination?.id == target) return true
        if (target == startId) {
            navController.popBackStack(startId, false)
        } else {
            val options = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(startId, false).build()
            navController.navigate(target, null, options)
        }
        return true
    }
}
