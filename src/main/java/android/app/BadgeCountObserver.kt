package android.app

import androidx.core.content.ContextCompat
import com.valdenia.dsl.presentation.home.HomeActivity
import me.leolin.shortcutbadger.ShortcutBadgeException
import th.or.studentloan.app.R

/**
 * Mirrors an unread count onto the launcher icon and onto the notification tab of the bottom
 * navigation.
 */
class BadgeCountObserver(private val homeActivity: HomeActivity) : ValueObserver<Int> {

    /**
     * A null count changes nothing. A count of zero or below clears the tab badge, and a count
     * above zero shows it.
     */
    override fun accept(t: Int?) {
        t?.let { count ->
            try {
                // The icon badge is set first and its failure is swallowed, so the tab badge still
                // updates on launchers without badge support.
                AppIconBadge.applyCountOrThrow(homeActivity, count)
            } catch (ex: ShortcutBadgeException) {
                // Launchers without badge support are ignored
            }
            val tabMenu = homeActivity.binding.bottomNavigation
            if (count <= 0) {
                tabMenu.removeBadge(R.id.notificationFragment)
            } else {
                // The badge is built from the default badge style only once and kept by the
                // navigation view. Later counts reuse it.
                val badge = tabMenu.getOrCreateBadge(R.id.notificationFragment)
                // These values are set on every positive count, so they override the style values
                // above. For example, the maximum of 3 characters replaces the styled value.
                badge.setNumber(count)
                badge.setBackgroundColor(ContextCompat.getColor(homeActivity, R.color.colorRed))
                badge.setMaxCharacterCount(3)
            }
        }
    }
}
